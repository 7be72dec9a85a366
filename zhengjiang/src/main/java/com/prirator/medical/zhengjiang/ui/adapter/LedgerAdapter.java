/*
 * Draws one item_ledger row per ledger, in one of two modes fixed by the constructor used. The
 * PaymentInquiry constructor sets pending and keeps the ID card number and fee source; the
 * HosPayRecordList constructor clears it. Every row shows hospital and patient, diagnosis, and fee
 * after a yuan sign. Pending rows get a pay button that collects the ledger's order numbers and
 * starts ChosePayMethodActivity, while settled rows show the cash date instead. getView casts each
 * item according to pending, so the list's element type matches the constructor that stored it.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.HosPayRecordListBean;
import com.prirator.medical.zhengjiang.bean.PaymentInquiryBean;
import com.prirator.medical.zhengjiang.ui.activity.ChosePayMethodActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's bills at a hospital, one visit (ledger) a row: unpaid ones (PaymentInquiry) with a
 * button that pays the ledger's orders through ChosePayMethodActivity, or paid ones
 * (HistoryPayment) with their payment date.
 */
public class LedgerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The wildcard lets both ledger bean types share one field, and pending tells getView which
     * type to cast each item to.
     */
    private final List<?> ledgers;
    private final String hosName;
    private final String patientName;
    private final String idCardNumber;
    private final String feeSource;
    private final boolean pending;

    public LedgerAdapter(Context context, List<PaymentInquiryBean.RecordBean.LedgersBean> ledgers, String hosName,
                         String patientName, String idCardNumber, String patientId, String feeSource) {
        this.context = context;
        this.ledgers = ledgers;
        this.hosName = hosName;
        this.patientName = patientName;
        this.idCardNumber = idCardNumber;
        this.feeSource = feeSource;
        pending = true;
    }

    public LedgerAdapter(Context context, List<HosPayRecordListBean.RecordBean.LedgersBean> ledgers, String hosName,
                         String patientName, String patientId) {
        this.context = context;
        this.ledgers = ledgers;
        this.hosName = hosName;
        this.patientName = patientName;
        // In settled mode the patientId argument fills idCardNumber. Only the pay click reads that
        // field, and settled rows have no pay click.
        this.idCardNumber = patientId;
        this.feeSource = null;
        pending = false;
    }

    @Override
    public int getCount() {
        return ledgers == null ? 0 : ledgers.size();
    }

    @Override
    public Object getItem(int position) {
        return ledgers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ledger, parent, false);
        }
        TextView patient = convertView.findViewById(R.id.tv_patient);
        TextView diagnosis = convertView.findViewById(R.id.tv_diag_name);
        TextView fee = convertView.findViewById(R.id.tv_ledger_fee);
        TextView pay = convertView.findViewById(R.id.tv_pay);
        // This line does not depend on the ledger, so it is the same in both modes.
        patient.setText(hosName + "  " + patientName);
        if (pending) {
            // Final so the click listener below pays for this row's ledger. A new listener is set
            // on every bind, so a reused row pays for the ledger it now shows.
            final PaymentInquiryBean.RecordBean.LedgersBean ledger = (PaymentInquiryBean.RecordBean.LedgersBean) getItem(position);
            diagnosis.setText(ledger.getDiagName());
            fee.setText("￥" + ledger.getLedgerFee());
            pay.setText("缴费");
            pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> orderNos = new ArrayList<>();
                    // A ledger whose orders are null still opens the payment screen, with an empty
                    // order-number list.
                    if (ledger.getOrders() != null) {
                        for (PaymentInquiryBean.RecordBean.LedgersBean.OrdersBean order : ledger.getOrders()) {
                            orderNos.add(order.getOrderNo());
                        }
                    }
                    Intent intent = new Intent(context, ChosePayMethodActivity.class);
                    // payType "1" goes along with the ledger's fee, hospital code and times, the
                    // constructor's ID card number and fee source, and the order numbers under
                    // "list".
                    intent.putExtra("payType", "1");
                    intent.putExtra("chargeAmount", ledger.getLedgerFee());
                    intent.putExtra("hosCode", ledger.getHosCode());
                    intent.putExtra("idnum", idCardNumber);
                    intent.putExtra("times", ledger.getTimes());
                    intent.putExtra("feeSource", feeSource);
                    intent.putStringArrayListExtra("list", orderNos);
                    context.startActivity(intent);
                }
            });
        } else {
            HosPayRecordListBean.RecordBean.LedgersBean ledger = (HosPayRecordListBean.RecordBean.LedgersBean) getItem(position);
            diagnosis.setText(ledger.getDiagName());
            fee.setText("￥" + ledger.getLedgerFee());
            pay.setText("已缴费 " + ledger.getCashDate());
            // Settled rows show the cash date on this view, and no action is attached to it.
            pay.setOnClickListener(null);
        }
        return convertView;
    }
}
