/*
 * Shows one native ad in a transparent dialog, filled from a sticky NativeAdDialogEvent. onCreate
 * inflates the layout and wires the click handlers. onStart registers with the default EventBus so
 * the pending sticky event reaches onNativeAdDialog, which stores the ad and fills the views.
 * onStop clears sticky events and unregisters. Clicks on the image or button report the click to
 * the ad object and dismiss, while the close icon posts a close event and dismisses.
 */
package com.sylatec.lib_oppo_ad.ui.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylatec.lib_oppo_ad.R;
import com.sylatec.lib_oppo_ad.ad.event.NativeAdDialogEvent;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义 原生广告 Dialog
 */
public class NativeAdDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout mLlNativeAdContainer;
    private TextView mTvDesc;
    private ImageView mIvImg;
    private ImageView mIvLogo;
    private Button mBtnClick;
    private ImageView mIvClose;
    private ImageView mIvDisplayDefault;
    private INativeAdData nativeAdData;
    private TextView mTvTitle;

    public NativeAdDialog(Context context) {
        super(context, R.style.TransparentDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_native_ad, null);
        setContentView(inflate);
        initView(inflate);
        setListener();
    }

    @Override
    protected void onStart() {
        // Registration happens here, after onCreate has built the views, so that initData has
        // views to write into when the sticky event is delivered on registration.
        EventBus.getDefault().register(NativeAdDialog.this);
        super.onStart();
    }

    /**
     * 初始化view
     */
    private void initView(View inflate) {
        mLlNativeAdContainer = inflate.findViewById(R.id.native_ad_container);
        mTvDesc = inflate.findViewById(R.id.tv_desc);
        mIvImg = inflate.findViewById(R.id.iv_img);
        mIvLogo = inflate.findViewById(R.id.iv_logo);
        mIvClose = inflate.findViewById(R.id.iv_close);
        mIvDisplayDefault = inflate.findViewById(R.id.iv_display_default);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mBtnClick = inflate.findViewById(R.id.btn_click);

        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mIvClose.setOnClickListener(this);
        mBtnClick.setOnClickListener(this);
        mIvDisplayDefault.setOnClickListener(this);
    }

    /**
     * 收到粘性事件中的原生广告数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNativeAdDialog(NativeAdDialogEvent event) {
        // Because the event is sticky, one posted before the dialog was shown still arrives at
        // registration, and the most recent one supplies the ad.
        nativeAdData = event.nativeAdData;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //加载原生广告图片
        if (null != nativeAdData.getImgFiles() && nativeAdData.getImgFiles().size() > 0) {
            // Only the first image is shown, even when the ad has several.
            INativeAdFile iNativeAdFile = nativeAdData.getImgFiles().get(0);
            Glide.with(context).load(iNativeAdFile.getUrl()).into(mIvImg);
        }
        //加载Logo图标
        if (null != nativeAdData.getLogoFile()) {
            Glide.with(context).load(nativeAdData.getLogoFile().getUrl()).into(mIvLogo);
        }
        //加载标题
        mTvTitle.setText(nativeAdData.getTitle() != null ? nativeAdData.getTitle() : "");
        //加载描述内容
        mTvDesc.setText(nativeAdData.getDesc() != null ? nativeAdData.getDesc() : "");
        //加载按钮
        mBtnClick.setText(nativeAdData.getClickBnText() != null ? nativeAdData.getClickBnText() : "");
        //上报广告展示
        nativeAdData.onAdShow(mLlNativeAdContainer);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Close posts its own event before dismissing, so listeners can tell a close apart
            // from a click, which posts nothing here.
            EventBus.getDefault().post(new NativeAdDialogEvent(NativeAdDialogEvent.ON_NATIVEAD_CLOSE));
            this.dismiss();
        } else if (id == R.id.btn_click || id == R.id.iv_display_default) {
            //上报广告点击
            nativeAdData.onAdClick(v);
            this.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // removeAllStickyEvents clears every sticky event on the default bus, not only
        // NativeAdDialogEvent, so the next dialog needs a freshly posted event to show anything.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(NativeAdDialog.this);
        super.onStop();
    }
}
