/*
 * Builds and animates a CTA banner overlay inside a given parent view. present removes any earlier
 * tagged banner, inflates the layout and adds it at the top or bottom edge. It then fills the
 * texts, starts the icon load through loadIcon and loadImage, posts a slide-in animation, wires
 * clicks, registers the banner with OM and returns a Dismissible. The banner reference lives in a
 * one-element array shared by the animation, the close button and the returned handle, so clearing
 * it there disables all three. Any failure detaches the partial banner and returns the
 * controller's NO_OP.
 */
package com.alsatro.sdk.cta;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alsatro.sdk.util.ImageLoader;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;

import java.io.File;

/**
 * 承载完整 CtaBanner 展示流程的工具箱：inflate →
 * 滑入动画 → 异常防御 → OM 注册。
 */
public final class CtaBannerPresenter {

    public static final String LOG_TAG = "CtaBannerPresenter->";
    /** 标记由本类添加的 banner 视图。 */
    public static final Object TAG_KEY = new Object();

    public static int dp(Activity activity, int value) {
        return toPx(activity, value);
    }

    /** dp 转 px（四舍五入）。 */
    public static int toPx(Activity activity, int value) {
        // Adds 0.5 before truncating to round to nearest; e.g. 10 dp at density 2.75 is 27.5 + 0.5
        // = 28 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static void removeBanner(View view) {
        detach(view);
    }

    /**
     * inflate 卡片 → 一次装填 icon/文案 → 滑入动画 → 返回 Dismissible 句柄。
     *  1. 先移除同父级中带相同 tag 的卡片。2. 内层卡片水平居中并清零 margin。
     *  3. 异常时移除卡片并返回空操作句柄。
     */
    @Nullable
    public static Dismissible present(@Nullable Activity activity
            , @Nullable ViewGroup parent
            , @Nullable ClickBannerData cta
            , @Nullable CtaBannerConfig config
            , @Nullable Runnable onCtaClick) {
        if (activity == null || parent == null || cta == null || config == null) {
            return CtaBannerController.getNoOp();
        }
        // Runs before inflating, so repeated calls replace an earlier tagged banner rather than
        // stacking on it.
        clearPrevious(parent);

        // This mutable holder lets the lambda and anonymous classes below read and clear the
        // current banner.
        View[] bannerBox = new View[]{null};

        try {
            // Clipping is turned off so the banner can draw outside the parent's bounds while it
            // is translated off-edge.
            parent.setClipChildren(false);

            View bar = LayoutInflater.from(activity).inflate(R.layout.bx_ads_cta_banner, parent, false);
            bar.setTag(TAG_KEY);
            bannerBox[0] = bar;

            // 入口参数
            boolean isTop = config.isTop;
            int lr = toPx(activity, config.marginX);
            // marginY is applied only to the edge the banner is anchored to: top margin when on
            // top, bottom margin otherwise.
            int horizontal = toPx(activity, config.marginY);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = isTop ? Gravity.TOP | Gravity.CENTER_HORIZONTAL
                    : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.setMargins(
                    lr,
                    isTop ? horizontal : 0,
                    lr,
                    isTop ? 0 : horizontal
            );
            // The view is attached before the inner layout is touched; if anything later throws,
            // the catch block removes it again.
            parent.addView(bar, lp);
            if (bar instanceof ViewGroup) ((ViewGroup) bar).setClipChildren(false);

            // — 装配 —
            LinearLayout body = bar.findViewById(R.id.bx_ads_cta_banner_inner);
            ImageView iconView = bar.findViewById(R.id.bx_ads_cta_banner_icon);
            TextView titleTv = bar.findViewById(R.id.bx_ads_cta_banner_title);
            TextView subtitleTv = bar.findViewById(R.id.bx_ads_cta_banner_subtitle);
            TextView ratingTv = bar.findViewById(R.id.bx_ads_cta_banner_rating);
            TextView ctaTv = bar.findViewById(R.id.bx_ads_cta_banner_btn);
            ImageView closeIv = bar.findViewById(R.id.bx_ads_cta_banner_close);

            // title
            titleTv.setText(orEmpty(cta.title));
            // description
            if (!TextUtils.isEmpty(cta.description)) {
                subtitleTv.setText(cta.description);
                ViewUtils.show(subtitleTv);
            } else {
                ViewUtils.hide(subtitleTv);
            }
            // rating
            if (!TextUtils.isEmpty(cta.rating)) {
                ratingTv.setText(cta.rating);
                ViewUtils.show(ratingTv);
            } else {
                ViewUtils.hide(ratingTv);
            }
            // cta
            ctaTv.setText(!TextUtils.isEmpty(cta.ctaText) ? cta.ctaText : "INSTALL");
            loadIcon(activity, iconView, cta);
            // 内层卡片水平居中并清零外边距
            FrameLayout.LayoutParams blp = (FrameLayout.LayoutParams) body.getLayoutParams();
            blp.gravity = Gravity.CENTER_HORIZONTAL;
            blp.setMargins(0, 0, 0, 0);
            body.setLayoutParams(blp);

            // — 滑入动画 —
            final boolean slideFromTop = isTop;
            final int dur = config.delay;
            // Posted to run after the view is laid out; if the height is still 0, a 72 dp offset
            // is used.
            bar.post(() -> {
                try {
                    View b = bannerBox[0];
                    // Null means the banner was dismissed before the post ran, so no animation
                    // starts.
                    if (b == null) return;
                    int h = b.getHeight();
                    if (h <= 0) h = dp(activity, 72);
                    // Starts one full height off its edge, above for top and below for bottom,
                    // then animates to its laid-out position.
                    b.setTranslationY(slideFromTop ? (float) -h : (float) h);
                    b.animate().translationY(0f).setDuration(dur).start();
                } catch (Throwable t) {
                    ErrorLogger.log(LOG_TAG + "滑入动画异常: ", t);
                }
            });

            // 点击
            OnViewClickListener ctaClick = new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (onCtaClick != null) onCtaClick.run();
                }
            };
            // Both the card body and the button run the same caller callback; the banner stays up
            // after a CTA click.
            body.setOnClickListener(ctaClick);
            ctaTv.setOnClickListener(ctaClick);
            closeIv.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Closing through the button clears the shared reference, so the returned
                    // handle then reports isShowing false.
                    removeBanner(bannerBox[0]);
                    bannerBox[0] = null;
                }
            });

            // — OM 友好遮挡登记 —
            OmidAdSessionWrapper om = config.tracker;
            if (om != null) {
                // Registered as a friendly obstruction so OM viewability measurement does not
                // count the overlay as covering the ad.
                om.addFriendlyObstruction(
                        bar,
                        FriendlyObstructionPurpose.OTHER, "CtaBanner");
            }

            return new Dismissible() {
                @Override
                public boolean isShowing() {
                    View b = bannerBox[0];
                    // Also false if something else removed the view from its parent.
                    return b != null && b.getParent() != null;
                }

                @Override
                public void dismiss() {
                    removeBanner(bannerBox[0]);
                    bannerBox[0] = null;
                }
            };
        } catch (Throwable t) {
            ErrorLogger.log(LOG_TAG + "展示异常: ", t);
            // bannerBox[0] is null if inflation failed, which detach ignores.
            detach(bannerBox[0]);
            return CtaBannerController.getNoOp();
        }
    }

    // 按策略加载 icon：优先 imageUrl，失败或为空时回退到视频文件 / 视频 URL。
    public static void loadIcon(@Nullable Activity act
            , @Nullable ImageView imageView
            , @Nullable ClickBannerData cta) {
        try {
            // A remote icon load is tried first; when it reports failure, the callback falls back
            // to a video frame.
            if (!TextUtils.isEmpty(cta.imageUrl))
                ImageLoader.loadImage(
                        act,
                        cta.imageUrl,
                        imageView,
                        new ImageLoader.ImageLoadCallback() {
                            @Override
                            public boolean onFailed(@Nullable String error) {
                                // 请求失败时回退到视频文件 / 视频 URL
                                loadImageQuietly(act, imageView, cta.videoFile, cta.videoUrl);
                                return false;
                            }

                            @Override
                            public boolean onSuccess() {
                                return false;
                            }
                        });
            else
                loadImage(act, imageView, cta.videoFile, cta.videoUrl);
        } catch (Throwable t) {
            loadImage(act, imageView, cta.videoFile, cta.videoUrl);
        }
    }

    // 文件优先，然后 URL。
    public static void loadImage(@Nullable Activity act
            , @Nullable ImageView imageView
            , @Nullable File file
            , @Nullable String url) {
        try {
            // An existing local video file wins over the URL and ends the method; with neither,
            // the icon is left as inflated.
            if (file != null && file.exists()) {
                ImageLoader.loadLocalVideoFrame(act, file, imageView, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onFailed(@Nullable String error) {
                        return false;
                    }

                    @Override
                    public boolean onSuccess() {
                        return false;
                    }
                });
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadRemoteVideoFrame(act, url, imageView, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onFailed(@Nullable String error) {
                        return false;
                    }

                    @Override
                    public boolean onSuccess() {
                        return false;
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * loadImage 的别名。
     */
    public static void loadImageQuietly(@Nullable Activity act
            , @Nullable ImageView imageView
            , @Nullable File file
            , @Nullable String url) {
        loadImage(act, imageView, file, url);
    }

    /** 将视图从其父容器移除，吞掉异常。 */
    public static void detach(View view) {
        try {
            // Only a view whose parent is a ViewGroup is removed; a null or detached view is left
            // as is.
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } catch (Throwable ignored) {
        }
    }

    /** 移除父容器中此前由本类添加的 banner。 */
    public static void clearPrevious(ViewGroup parent) {
        try {
            // Iterates backwards so removing a child does not shift the indices still to be
            // visited.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (child.getTag() == TAG_KEY) {
                    parent.removeView(child);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static String orEmpty(String s) {
        return s == null ? "" : s;
    }

}
