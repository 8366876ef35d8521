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
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return activity.paymentList != null ? activity.paymentList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentViewHolder holder = null;
		if(convertView == null){
			holder = new PaymentViewHolder(this);
			convertView = inflater.inflate(R.layout.payment_info_list_item, null);
			holder.idView = (TextView) convertView.findViewById(R.id.carNumber);
			holder.nameView = (TextView) convertView.findViewById(R.id.payMent);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.amountView = (TextView) convertView.findViewById(R.id.Amount);
			holder.statusView = (TextView) convertView.findViewById(R.id.Status);
			holder.remarkView = (TextView) convertView.findViewById(R.id.payMethod);
			convertView.setTag(holder);
		}else{
			holder = (PaymentViewHolder) convertView.getTag();
		}
		PaymentRecord paymentRecord = (PaymentRecord) activity.paymentList.get(position);
		if(paymentRecord != null){
			holder.nameView.setText(paymentRecord.getLotName());
			holder.idView.setText(paymentRecord.getCarPlateNum());
			try {
				holder.timeView.setText(CommonUtils.formatTime(paymentRecord.getPaidTime()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.amountView.setText(CommonUtils.formatFenAmount(paymentRecord.getTotalMoney()));
			holder.statusView.setText(paymentRecord.getInCarTime());
			holder.remarkView.setText(paymentRecord.getOrderNo());
		}
		return convertView;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

}
