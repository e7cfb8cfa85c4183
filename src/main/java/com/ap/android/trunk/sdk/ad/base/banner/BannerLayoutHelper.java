/*
 * Builds banner ad view trees sized by public dimension fields. createBannerContainer scales the
 * ad bitmap to bannerHeight. It compares the scaled width with the declared container width and
 * the gapA to gapE thresholds to pick one layout: image only, image plus label, image narrowed to
 * leave room for a label, or image, text block and label. It then overlays the ad mark.
 * createTextBlock supplies the title and subtitle column, while the web-content view, label view
 * and size setup run through JniLib1729765002 calls keyed by index.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * Banner 广告布局处理
 */
public final class BannerLayoutHelper {
  private static final String TAG = StringHelper.bytesToString(new byte[] {}, new byte[] {});

  public Context context;

  /**
   * Pixel and text sizes read when building the text block; the two text sizes go to
   * TextView.setTextSize, which takes scaled pixels.
   */
  public int iconSize;
  public int textLeftMargin;
  public int titleTextSize;
  public int subtitleTextSize;
  public int subtitleTopMargin;
  public int iconPadding;
  /**
   * Height, in pixels, of the banner row and its image, and the target height the bitmap is scaled
   * to.
   */
  public float bannerHeight;
  public float bannerWidth;

  /**
   * gapA, gapB and gapC together are the width kept beside the image for the label; gapE is the
   * extra width needed before a text block is added.
   */
  public float topPadding;
  public float gapA;
  public float gapB;
  public float gapC;
  public float gapD;
  public float gapE;

  public BannerLayoutHelper(Context context) {
    JniLib1729765002.cV(this, context, 588);
  }

  public final ViewGroup createAdView(String webViewContent, WebViewBridgeLoader.ResponseCallback responseCallback) {
    return (ViewGroup) JniLib1729765002.cL(this, webViewContent, responseCallback, 586);
  }

  /**
   * adImage must be non-null, since its width and height pick the layout. Returns a FrameLayout as
   * wide as its parent and bannerHeight tall, holding the chosen row and the ad mark.
   */
  public final ViewGroup createBannerContainer(Bitmap adImage, String adTitle, String adSubTitle, String adActionCTA,
                                               int sdkDeclaredContainerWidth) {
    float imageOriginalHeight = adImage.getHeight();
    float imageOriginalWidth = adImage.getWidth();

    LogUtils.d(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}) + imageOriginalHeight +
        StringHelper.bytesToString(new byte[] {}, new byte[] {}) + imageOriginalWidth);

    // 横图压缩后的宽度
    float horizontalImageWidth = bannerHeight * imageOriginalWidth / imageOriginalHeight;

    LogUtils.d(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}) +
        horizontalImageWidth +
        StringHelper.bytesToString(new byte[] {}, new byte[] {}) + sdkDeclaredContainerWidth +
        StringHelper.bytesToString(new byte[] {}, new byte[] {}) + bannerWidth);

    FrameLayout layout = new FrameLayout(context);
    RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(
        // 与手机同宽
        ViewGroup.LayoutParams.MATCH_PARENT,
        (int) (bannerHeight));
    layout.setLayoutParams(flp);

    LinearLayout container = new LinearLayout(context);
    View imageSub = new ImageView(context);

    // Scaled image at least as wide as the container: it is set to the container width and
    // center-cropped, with no label; e.g. 450 against a 400 container.
    if (horizontalImageWidth >= sdkDeclaredContainerWidth) {
      // 横图压缩到exact full width then center_crop
      LogUtils.w(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}));

      FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
          // 与sdk声明的广告容器同宽
          sdkDeclaredContainerWidth,
          (int) (bannerHeight));
      ((ImageView) imageSub).setLayoutParams(llp);
      ((ImageView) imageSub).setScaleType(ImageView.ScaleType.CENTER_CROP);
      ((ImageView) imageSub).setImageBitmap(adImage);
      container.addView(imageSub);

    } else if (horizontalImageWidth < sdkDeclaredContainerWidth &&
        horizontalImageWidth >= sdkDeclaredContainerWidth * 0.8) {
      // real_width不小于sdk声明容器width的80%
      // 横图压缩到exact full width then center_crop
      LogUtils.w(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}));

      FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
          // 与sdk声明的广告容器同宽
          sdkDeclaredContainerWidth,
          (int) (bannerHeight));
      ((ImageView) imageSub).setLayoutParams(llp);
      ((ImageView) imageSub).setScaleType(ImageView.ScaleType.CENTER_CROP);
      ((ImageView) imageSub).setImageBitmap(adImage);
      container.addView(imageSub);

      // label
      View labelView = createLabelView(adActionCTA, false);
      container.addView(labelView);

    } else if (horizontalImageWidth < sdkDeclaredContainerWidth * 0.8) {
      float residue = sdkDeclaredContainerWidth - horizontalImageWidth;

      // Room for the label but not a text block: the image keeps its scaled width, then the label.
      // With the three gaps summing to 300 and gapE at 100, residues from 300 up to just under 400
      // land here.
      if (residue >= gapA + gapB + gapC &&
          residue < gapA + gapC + gapB + gapE) {
        // image原始宽度等压缩比，拼接文字
        LogUtils.w(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}));
        ((ImageView) imageSub).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageView) imageSub).setImageBitmap(adImage);
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams((int) horizontalImageWidth, (int) bannerHeight);
        container.addView(imageSub, lllp);
        // label
        View labelView = createLabelView(adActionCTA, false);
        container.addView(labelView);

      } else if (residue < gapA + gapC + gapB) {
        // 图片宽度 = 容器宽度 - (gapA + gapB + gapC)
        LogUtils.w(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}));

        float neck = sdkDeclaredContainerWidth - (gapA + gapC + gapB);

        ((ImageView) imageSub).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageView) imageSub).setImageBitmap(adImage);
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams((int) neck, (int) bannerHeight);
        container.addView(imageSub, lllp);

        // label
        View labelView = createLabelView(adActionCTA, false);
        container.addView(labelView);

      } else if (residue >= gapA + gapC + gapB + gapE) {
        // image原始宽度，拼接文字块和标签
        LogUtils.w(TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}));
        ((ImageView) imageSub).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageView) imageSub).setImageBitmap(adImage);
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams((int) horizontalImageWidth, (int) bannerHeight);
        container.addView(imageSub, lllp);

        // text block
        int densityDpi = (int) (residue - (gapB + gapA + gapC));
        View textBlockView = createTextBlock(densityDpi, adTitle, adSubTitle);
        container.addView(textBlockView);

        // label
        View labelView = createLabelView(adActionCTA, true);
        container.addView(labelView);
      }
    }

    // The row goes in first, so the ad mark added next draws on top of it in the FrameLayout.
    layout.addView(container);

    // sdk原有的，打在sdk加载的广告背景上
    View revMask = APAdUIHelper.createAdMarkView(true);
    ViewGroup.LayoutParams rmlp = APAdUIHelper.createDefaultLayoutParams();
    layout.addView(revMask, rmlp);

    return layout;
  }

  public final ViewGroup createBannerView(Bitmap adImage, String adTitle, String adSubTitle, String adActionCTA,
                                          int sdkDeclaredContainerWidth) {
    return (ViewGroup) JniLib1729765002.cL(this, adImage, adTitle, adSubTitle, adActionCTA,
        sdkDeclaredContainerWidth, 587);
  }

  private View createLabelView(String adActionCTA, boolean haveTextBlock) {
    return (View) JniLib1729765002.cL(this, adActionCTA, haveTextBlock, 589);
  }

  /**
   * Vertical column sectionWidth wide and bannerHeight tall, centred vertically. Title and
   * subtitle rows are added only when CoreUtils.isNotEmpty holds, so with both empty the column
   * stays blank but still takes its width.
   */
  private View createTextBlock(int sectionWidth, String text, String detail) {
    LinearLayout textContainer = new LinearLayout(context);
    LinearLayout.LayoutParams tllp = new LinearLayout.LayoutParams(
        sectionWidth,
        (int) bannerHeight);

    textContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
    textContainer.setOrientation(LinearLayout.VERTICAL);
    textContainer.setLayoutParams(tllp);

    if (CoreUtils.isNotEmpty(text)) {
      LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
          // 与image预留空间的剩余width同宽
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // Single line, ellipsized at the end and indented by textLeftMargin.
      tlp.leftMargin = textLeftMargin;
      TextView tTextView = new TextView(context);
      tTextView.setLayoutParams(tlp);
      tTextView.setText(text);
      tTextView.setMaxLines(1);
      tTextView.setEllipsize(TextUtils.TruncateAt.END);
      tTextView.setTextSize(titleTextSize);
      tTextView.setTextColor(Color.parseColor(StringHelper.bytesToString(new byte[] {}, new byte[] {})));
      textContainer.addView(tTextView);
    }
    if (CoreUtils.isNotEmpty(detail)) {
      LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
          // 与image预留空间的剩余width同宽
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      tlp.leftMargin = textLeftMargin;
      // The subtitle also sits subtitleTopMargin below the title, or below the column top when no
      // title is shown.
      tlp.topMargin = subtitleTopMargin;
      TextView dTextView = new TextView(context);
      dTextView.setLayoutParams(tlp);
      dTextView.setText(detail);
      dTextView.setMaxLines(1);
      dTextView.setEllipsize(TextUtils.TruncateAt.END);
      dTextView.setTextSize(subtitleTextSize);
      dTextView.setTextColor(Color.parseColor(StringHelper.bytesToString(new byte[] {}, new byte[] {})));
      textContainer.addView(dTextView);
    }
    return textContainer;
  }

  private void initSizes() {
    JniLib1729765002.cV(this, 590);
  }

  private void updateSizes(float scale, int width) {
    JniLib1729765002.cV(this, scale, width, 591);
  }

  private int resolveWidth() {
    return JniLib1729765002.cI(this, 592);
  }

  private int resolveHeight() {
    return JniLib1729765002.cI(this, 593);
  }
}
