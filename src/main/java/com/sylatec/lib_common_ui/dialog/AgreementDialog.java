/*
 * Shows an agreement prompt whose layout depends on a channel id, and reports the user's choice
 * through EventBus. onCreate inflates the layout for the channel, finds two buttons and a text
 * view, then makes this dialog their click listener. A click posts an AgreementEvent holding
 * REFUSE or AGREE and dismisses the dialog, and subscribers on the default EventBus receive it.
 */
package com.sylatec.lib_common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylatec.lib_common_ui.R;
import com.sylatec.lib_common_ui.common.CommonString;
import com.sylatec.lib_common_ui.event.AgreementEvent;

import org.greenrobot.eventbus.EventBus;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * The caller picks this from CommonString.ChannelIds, and it stays fixed for the dialog's
     * life.
     */
    private int channelId;
    private Button mBtnCancel;
    private Button mBtnConfirm;
    private TextView mTvContent;


    public AgreementDialog(Context context, int channelId) {
        super(context, R.style.TransparentDialogStyle);
        this.context = context;
        this.channelId = channelId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = initContentView();
        setContentView(contentView);
        initView(contentView);
        // Must follow initView, since both buttons are null until they are looked up.
        setListener();
    }

    private View initContentView() {
        View contentView;
        // Each known channel has its own layout; for example, channelId 3 loads the Huawei global
        // agreement.
        switch (channelId) {
            case CommonString.ChannelIds.HUAWEI_DOMESTIC:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_huawei_domestic, null);
                break;
            case CommonString.ChannelIds.HUAWEI_OVERSEAS:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_huawei_overseas, null);
                break;
            case CommonString.ChannelIds.HUAWEI_GLOBAL:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_huawei_global, null);
                break;
            case CommonString.ChannelIds.OPPO:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_oppo, null);
                break;
            default:
                // Unknown ids, including 0, fall back to the OPPO agreement layout.
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_oppo, null);
                break;
        }

        return contentView;
    }

    private void initView(View contentView) {
        mBtnConfirm = contentView.findViewById(R.id.btn_confirm);
        mBtnCancel = contentView.findViewById(R.id.btn_cancel);
        mTvContent = contentView.findViewById(R.id.tv_content);

        // Lets long agreement text scroll inside the TextView itself.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void setListener() {
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are compared with if/else because resource ids in a library module are not
        // compile-time constants, so a switch cannot use them.
        if (id == R.id.btn_cancel) {
            EventBus.getDefault().post(new AgreementEvent(AgreementEvent.REFUSE));
            dismiss();
        } else if (id == R.id.btn_confirm) {
            EventBus.getDefault().post(new AgreementEvent(AgreementEvent.AGREE));
            dismiss();
        }
    }
}
