/*
 * Shows a confirm/cancel hint with an optional caller-supplied title, and reports the choice
 * through EventBus. onCreate inflates the layout, finds the two clickable text views and the
 * title, wires their clicks to this dialog, and only then sets the title. Clicking cancel posts
 * RewardHintEvent.CANCEL, clicking confirm posts CONFIRM, and either click dismisses the dialog.
 */
package com.sylatec.lib_common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylatec.lib_common_ui.R;
import com.sylatec.lib_common_ui.common.CommonString;
import com.sylatec.lib_common_ui.event.RewardHintEvent;

import org.greenrobot.eventbus.EventBus;

public class RewardHintDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int channelId;
    /**
     * May be null, and then the title view keeps the text given in its layout.
     */
    private String title;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private TextView mTvTitle;

    public RewardHintDialog(Context context, int channelId, String title) {
        super(context, R.style.TransparentDialogStyle);
        this.context = context;
        this.channelId = channelId;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = initContentView();
        setContentView(contentView);
        initView(contentView);
        setListener();
        // Runs last because it writes to mTvTitle, which initView looks up.
        initData();
    }

    private View initContentView() {
        View contentView;
        // Every branch, the default included, inflates the same layout, so channelId does not
        // change what is shown.
        switch (channelId) {
            case CommonString.ChannelIds.HUAWEI_DOMESTIC:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_hint, null);
                break;
            case CommonString.ChannelIds.HUAWEI_OVERSEAS:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_hint, null);
                break;
            case CommonString.ChannelIds.HUAWEI_GLOBAL:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_hint, null);
                break;
            case CommonString.ChannelIds.OPPO:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_hint, null);
                break;
            default:
                contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_hint, null);
                break;
        }

        return contentView;
    }

    private void initView(View contentView) {
        //获取控件
        mTvConfirm = contentView.findViewById(R.id.tv_confirm);
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        mTvTitle = contentView.findViewById(R.id.tv_title);
    }

    private void setListener() {
        // Needs initView first; the title view gets no listener, so clicking it posts nothing.
        mTvConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    private void initData() {
        if (title != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Uses if/else on the ids because library-module resource ids are not constants a switch
        // can use.
        if (id == R.id.tv_cancel) {
            EventBus.getDefault().post(new RewardHintEvent(RewardHintEvent.CANCEL));
            dismiss();
        } else if (id == R.id.tv_confirm) {
            EventBus.getDefault().post(new RewardHintEvent(RewardHintEvent.CONFIRM));
            dismiss();
        }
    }
}
