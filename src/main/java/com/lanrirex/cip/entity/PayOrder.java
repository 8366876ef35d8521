/*
 * Pulls order number, subject, body and total fee out of a payment string of &key="value" pairs by
 * plain text search. parseOrder returns a new PayOrder and leaves the one it is called on
 * unchanged; the new one also keeps the quoted text as sourceText.
 */
package com.lanrirex.cip.entity;

public class PayOrder {
    private String outTradeNo;
    private String subject;
    private String body;
    private String totalFee;

    private String sourceText;

    /**
     * Returns the text between startLabel and the first endLabel, or everything after startLabel
     * when endLabel is null. Example: in x&subject="Fee"&body=, startIndex is 1 + 10 = 11, the end
     * label starts at 14, and the result is Fee. If a label is missing, null comes back.
     */
    private String extractValue(String originalPayInfo, String startLabel, String endLabel) {
        int startIndex=originalPayInfo.indexOf(startLabel)+startLabel.length();
        String retString=null;
        // A missing start label makes indexOf return -1, so startIndex becomes the label length
        // minus one, which this test catches.
        if (startIndex < startLabel.length()) {
            return retString;
        }
        try {
            if (endLabel!=null) {
                // indexOf finds the first end label anywhere in the text, even before startIndex;
                // then substring throws, the trace is printed and retString stays null.
                retString = originalPayInfo.substring(startIndex, originalPayInfo.indexOf(endLabel));
            } else {
                retString = originalPayInfo.substring(startIndex);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return retString;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setSourceText(String source) {
        this.sourceText = source;
    }

    public String getSubject() {
        return subject;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getBody() {
        return body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public PayOrder parseOrder(String originalPayInfo) {
        PayOrder resultInfo=new PayOrder();
        // Single quotes become double quotes first, so key='v' pairs match the labels as well.
        originalPayInfo=originalPayInfo.replace("'", "\"");

        // Each value ends where the next key starts, so the keys must follow in the order
        // out_trade_no, subject, body, total_fee, notify_url.
        resultInfo.setOutTradeNo(extractValue(originalPayInfo, "&out_trade_no=\"", "\"&subject="));
        resultInfo.setSubject(extractValue(originalPayInfo, "&subject=\"", "\"&body="));
        resultInfo.setBody(extractValue(originalPayInfo, "&body=\"", "\"&total_fee="));
        resultInfo.setTotalFee(extractValue(originalPayInfo, "&total_fee=\"", "\"&notify_url="));
        resultInfo.setSourceText(originalPayInfo);
        return resultInfo;
    }
}
