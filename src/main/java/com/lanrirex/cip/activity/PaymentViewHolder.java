/*
 * Holds the six text views of one payment row, found once in PaymentInfoAdapter.getView and reused
 * while the row view is recycled.
 */
package com.lanrirex.cip.activity;

import android.widget.TextView;

/**
 *@描述:维护收费记录内容列表的显示界面
 */
class PaymentViewHolder{
	final PaymentInfoAdapter adapter;
	public TextView lotNameView,paidTimeView,inTimeView,orderNoView,plateView,amountView;

	PaymentViewHolder(PaymentInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
