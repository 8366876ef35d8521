/*
 * Supplies the payment records list for MyPayMentInfoActivity. It reads activity.paymentList on
 * every call, so new rows appear when PaidFeeInfoCallback replaces that list and calls
 * notifyDataSetChanged. Each row view is inflated once and reused through a PaymentViewHolder kept
 * in the view's tag.
 */
package com.lanrirex.cip.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.PaymentRecord;
import com.lanrirex.cip.util.CommonUtils;

/**
 *@描述:我的缴费记录信息适配器
 */
class PaymentInfoAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	final MyPayMentInfoActivity activity;
	
	public PaymentInfoAdapter(MyPayMentInfoActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list, as before the first reply or after an error reply, shows zero rows.
		return activity.paymentList != null ? activity.paymentList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentViewHolder holder = null;
		// The six text views are looked up only when a row view is first inflated; recycled views
		// bring their holder in the tag.
		if(convertView == null){
			holder = new PaymentViewHolder(this);
			convertView = inflater.inflate(R.layout.payment_info_list_item, null);
			holder.plateView = (TextView) convertView.findViewById(R.id.carNumber);
			holder.lotNameView = (TextView) convertView.findViewById(R.id.payMent);
			holder.paidTimeView = (TextView) convertView.findViewById(R.id.time);
			holder.amountView = (TextView) convertView.findViewById(R.id.Amount);
			// The in-car time goes into the view with id Status, and the order number into
			// payMethod.
			holder.inTimeView = (TextView) convertView.findViewById(R.id.Status);
			holder.orderNoView = (TextView) convertView.findViewById(R.id.payMethod);
			convertView.setTag(holder);
		}else{
			holder = (PaymentViewHolder) convertView.getTag();
		}
		PaymentRecord paymentRecord = (PaymentRecord) activity.paymentList.get(position);
		// A null record leaves a recycled view showing the text of its previous row.
		if(paymentRecord != null){
			holder.lotNameView.setText(paymentRecord.getLotName());
			holder.plateView.setText(paymentRecord.getCarPlateNum());
			try {
				// If formatTime throws, the error is logged and the paid-time field keeps its old
				// text.
				holder.paidTimeView.setText(CommonUtils.formatTime(paymentRecord.getPaidTime()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.amountView.setText(CommonUtils.formatFenAmount(paymentRecord.getTotalMoney()));
			holder.inTimeView.setText(paymentRecord.getInCarTime());
			holder.orderNoView.setText(paymentRecord.getOrderNo());
		}
		return convertView;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
