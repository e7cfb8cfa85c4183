/*
 * Reads the disclaimer and advertiser-info fields of a bid's extension and shows them in an ad's
 * layout. The constructor sizes and fills a disclaimer TextView found in the root view, then, when
 * advertiser info is present, hands it to showDisclaimer. showDisclaimer builds a PopupWindow that
 * opens under the ERID icon when the icon is clicked, and can offer "about" and "copy link"
 * actions. Each stage catches its own errors and hides its view, so a failure in one does not stop
 * the other. dismiss closes the popup and drops the view references.
 */
package com.alsatro.sdk.adload;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ScreenUtils;
import com.alsatro.sdk.util.ViewUtils;

/**
 * @describe : 广告免责声明
 */
public class EridDisclaimer {

    /**
     * Forwarded to AdClickHandler.handleClick when the popup's "about" action is clicked.
     */
    public      com.alsatro.sdk.callback.AdClickCallback listener;   //监听器
    /**
     * Created by showDisclaimer and set to null by dismiss, so click handlers check it before use.
     */
    public      PopupWindow         popupWindow;                    //弹窗
    /**
     * Set in the constructor only when advertiser info is non-empty; showDisclaimer returns early
     * while it is null.
     */
    public      ImageView           iconView;                       //Icon View
    /**
     * The disclaimer view found in the root view, kept so the failure paths and dismiss can hide
     * or release it.
     */
    public      TextView            disclaimerText;                 //Disclaimer Text
    /**
     * Prefix for every log message written by this class.
     */
    public      String              tag;                            //TAG

    /**
     * 通过AdData.Bid.Ext拿到免责声明和ERID字段进行解析
     */
    public EridDisclaimer(Context context, View rootView, AdData.BidResponse.SeatBid.Bid data, String tag, com.alsatro.sdk.callback.AdClickCallback listener) {
        // The outer catch covers failures outside the two inner blocks and hides both views.
        try {
            // Stored before the null checks so the early-return log line below can use it.
            this.tag = tag;
            this.listener = listener;

            if (context == null || rootView == null || data == null) {
                Logger2.error(tag + "对象为空,不处理ERID逻辑");
                return;
            }

            AdData.BidResponse.SeatBid.Bid.BidExt ext = data.getExt();

            //显示声明
            try {
                // Both conditions must hold to show the disclaimer: a positive percent and
                // non-empty text.
                AdData.BidResponse.SeatBid.Bid.BidExt.Disclaimer disclaimer = ext.getDisclaimer();
                int percent = disclaimer.getPercent();
                String disclaimerText = disclaimer.getText();
                if (percent > 0 && !TextUtils.isEmpty(disclaimerText)) {
                    TextView textView = rootView.findViewById(R.id.bx_ads_erid_text);
                    // Stored even when null; the catch below then hides whatever this field holds.
                    this.disclaimerText = textView;
                    if (textView != null) {
                        int screenHeight = ScreenUtils.getScreenHeight(context);
                        // The view height is that percent of the screen height, with integer
                        // division done first: a 2340 px screen at 5 percent gives 2340/100 = 23,
                        // times 5 = 115 px. A screen under 100 px gives 0, and the layout height
                        // is then left as it was.
                        int height = screenHeight / 100 * percent;
                        if (height > 0) {
                            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.height = height;
                                textView.setLayoutParams(layoutParams);
                            }
                        }
                        textView.setText(disclaimerText);
                        // 计算合适的文字大小以适应TextView
                        Paint paint = textView.getPaint();
                        Resources resources = context.getResources();
                        if (paint != null && resources != null) {
                            // The width limit is the full screen width minus the view's horizontal
                            // padding, not the view's own measured width.
                            float availableWidth = ScreenUtils.getScreenWidth(context) - textView.getPaddingLeft() - textView.getPaddingRight();
                            float minTextSize = resources.getDimension(R.dimen.bx_sdk_text_erid_min_size);
                            float maxTextSize = resources.getDimension(R.dimen.bx_sdk_text_erid_max_size);

                            // 二分法查找最合适的文字大小
                            while (maxTextSize - minTextSize > 1) {
                                float middleTextSize = (minTextSize + maxTextSize) / 2;
                                paint.setTextSize(middleTextSize);

                                float textWidth = paint.measureText(disclaimerText);
                                if (textWidth > availableWidth) {
                                    maxTextSize = middleTextSize;
                                } else {
                                    minTextSize = middleTextSize;
                                }
                            }
                            // 设置最合适的文字大小
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
                        }
                        // Shown only after the size and text are set, so it never appears with the
                        // default layout.
                        ViewUtils.show(textView);
                    }
                }
            } catch (Throwable e) {
                Logger2.error(tag + "底部的免责声明初始化异常: " + e);
                // The local string is scoped to the try block, so this name refers to the field,
                // which is the TextView.
                ViewUtils.hide(disclaimerText);
            }

            //广告ERID
            try {
                String eridDisclaimer = ext.getAdvertiserinfo();
                if (TextUtils.isEmpty(eridDisclaimer)) {
                    // Empty advertiser info leaves the icon untouched and skips the popup setup.
                    return;
                }
                ImageView imageView = rootView.findViewById(R.id.bx_ads_erid_icon);
                this.iconView = imageView;
                String eridAboutLink = ext.getAboutAdvertiserLink();
                showDisclaimer(context, eridDisclaimer, eridAboutLink);
            } catch (Throwable e) {
                Logger2.error(tag + "ERID 初始化异常: " + e);
                ViewUtils.hide(iconView);
            }

        } catch (Throwable e) {
            Logger2.error(tag + "初始化异常: " + e);
            ViewUtils.hide(iconView);
            ViewUtils.hide(disclaimerText);
        }
    }


    /**
     * 显示免责声明（ERID）
     */
    public final void showDisclaimer(Context context, String info, String aboutLink) {
        // Needs iconView already set by the constructor. Any failure in building the popup hides
        // the icon, so it is never shown without a working click handler.
        try {
            if (context == null || iconView == null) {
                Logger2.error(tag + "Icon显示失败,context是否为空: " + (context == null) + " ,icon是否为空: " + (iconView == null));
                return;
            }

            View popView = LayoutInflater.from(context).inflate(R.layout.bx_ads_disclaimer, null);

            // The fourth argument makes the popup focusable. Together with outside-touchable, a
            // tap outside the popup closes it.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); // 设置获得焦点
            popupWindow.setOutsideTouchable(true); // 点击外部能关闭
            popupWindow.setFocusable(true); //获得焦点

            //文案信息
            TextView infoText = popView.findViewById(R.id.bx_ads_erid_info);
            // The popup text is the advertiser info passed in.
            infoText.setText(info);

            //查看关于详情
            if (!TextUtils.isEmpty(aboutLink)) {
                //“了解广告商” 按钮
                TextView aboutStart = popView.findViewById(R.id.bx_ads_erid_about);
                // Both action buttons are made visible only when a link exists, so a popup without
                // a link shows just the info text.
                ViewUtils.show(aboutStart);
                aboutStart.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        //处理链接点击
                        AdClickHandler.handleClick(context, aboutLink, listener, null, 0, "");
                        // The popup is closed after the link is handled. The null check covers a
                        // dismiss() call made while the popup is open.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

                //“复制链接” 按钮
                TextView copyStart = popView.findViewById(R.id.bx_ads_erid_copy);
                ViewUtils.show(copyStart);
                copyStart.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        //复制到剪切板
                        ViewUtils.copyText(context, aboutLink);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });

            }

            //自定义Icon点击监听器
            final int offsetX = ViewUtils.dpToPx(context, 60);   //水平偏移量
            // The popup opens 60 dp left of and 5 dp below the icon's bottom-left corner.
            final int offsetY = ViewUtils.dpToPx(context, 5);   //图标Y偏移量
            iconView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    try {
                        // A click while the popup is already showing does nothing, so the popup is
                        // never shown twice.
                        if ((popupWindow != null) && (!popupWindow.isShowing())) {
                            // 窗口位置
                            popupWindow.showAsDropDown(v, -offsetX, offsetY);

                            //窗口动画
                            ScreenUtils.animateView(popupWindow.getContentView());
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(new StringBuilder(), tag, "PopWindow弹出异常: ", e);
                    }
                }

            });
            ViewUtils.show(iconView);

        } catch (Throwable e) {
            ErrorLogger.log(new StringBuilder(), tag, "PopWindow初始化异常: ", e);
            ViewUtils.hide(iconView);
        }
    }


    /**
     * 销毁免责声明
     */
    public void dismiss() {
        // The references are cleared after closing. Later icon clicks then find popupWindow null
        // and do nothing.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
            iconView = null;
            disclaimerText = null;
        } catch (WindowManager.BadTokenException e) {
            Logger2.error(tag + "popupWindow销毁系统级异常: " + e);
        } catch (Throwable e) {
            ErrorLogger.log(new StringBuilder(), tag, "popupWindow销毁异常: ", e);
        }
    }

}
