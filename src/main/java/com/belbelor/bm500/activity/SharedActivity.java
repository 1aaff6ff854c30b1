/*
 * Lets the user choose between sharing a test result as an image or as text, shown as two pages of
 * a banner view. The caller passes a test entity in the data extra and an image file path in
 * imagePath. Setup builds the image page from that file and the text page from the entity, and a
 * page callback keeps the subtitle in step. onShared checks the current page: page 0 sends the
 * image through a chooser, and other pages send the text. The battery name comes from the stored
 * selected battery when one is found, and from the entity otherwise.
 */
package com.belbelor.bm500.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.torvetec.quicklib.base.BaseActivity;
import com.belbelor.bm500.BMApplication;
import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.SharedViewPageAdapter;
import com.belbelor.bm500.database.BatteryInfoEntityDao;
import com.belbelor.bm500.databinding.ActivitySharedBinding;
import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.utils.DisplayUtil;
import com.belbelor.bm500.utils.PreferencesUtil;
import com.belbelor.bm500.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class SharedActivity extends BaseActivity<ActivitySharedBinding> {
    /**
     * Holds the page views in order, with index 0 the image and index 1 the text. onShared and
     * onPageSelected rely on this order.
     */
    private List<View> mViews;
    /**
     * A Serializable test entity from the data extra. Only standard, fast and recharge tests
     * produce text, and any other value or null produces none.
     */
    private Object mSharedObj;
    private String mImagePath;

    @Override
    protected ActivitySharedBinding getViewBinding() {
        return ActivitySharedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEventAndData() {
        mTopBar.setTitle(R.string.select_shared_method);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        mViews = new ArrayList<>();
        mSharedObj = getIntent().getSerializableExtra("data");
        mImagePath = getIntent().getStringExtra("imagePath");
        View imageView = getSharedImageView(mImagePath);
        // A null text from an unsupported entity leaves the text page blank, since TextView shows
        // null as an empty string.
        View textView = getSharedTextView(getSharedText(mSharedObj));
        mViews.add(imageView);
        mViews.add(textView);
        // Auto play and looping are off, so the user swipes by hand between exactly the two pages.
        // The indicator view is wired up but set invisible.
        mBinding.bannerView.setIndicatorSlideMode(4)
                .setIndicatorVisibility(View.INVISIBLE)
                .setIndicatorSliderColor(getColor(R.color.theme_gray1), getColor(R.color.theme_red))
                .setIndicatorSliderRadius(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        DisplayUtil.dip2px(this, 5))
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorView(mBinding.indicatorView)
                .setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(DisplayUtil.dip2px(this, 10))
                .setRevealWidth(DisplayUtil.dip2px(this, 20))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Positions other than 0 and 1 leave the subtitle unchanged.
                        if (position == 0) {
                            //当前Tab图像范本
                            mBinding.tvSubTitle.setText(R.string.image_exemplar);
                        } else if (position == 1) {
                            //Tab文字范本
                            mBinding.tvSubTitle.setText(R.string.text_exemplar);
                        }
                    }
                })
                .setAdapter(new SharedViewPageAdapter(this, mViews))
                .create(mViews);
        mBinding.bannerView.removeDefaultPageTransformer();
    }

    private View getSharedTextView(String text) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, so the layout attributes of the item's root
        // element are not applied here.
        View view = inflater.inflate(R.layout.item_shared_text_exemplar, null);
        TextView textView = view.findViewById(R.id.tv_shared_text);
        textView.setText(text);
        return view;
    }

    private View getSharedImageView(String imagePath) {
        // decodeFile returns null when the path cannot be decoded, and the page then shows no
        // image.
        Bitmap bit = BitmapFactory.decodeFile(imagePath);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bit);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Null text is replaced by an empty string so the send intent always carries EXTRA_TEXT. The
     * chooser title is the app name.
     */
    public void sharedText(String shardText) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (shardText != null) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, shardText);
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        }
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
    }

    private void sharedImage(String imagePath) throws FileNotFoundException {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The read and write grants let the receiving app open the URI placed in EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Uri imageUri;
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), imagePath, new File(imagePath).getName(), null));
        } else {
            imageUri = Uri.fromFile(new File(imagePath));
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.app_name)));
    }

    /**
     * Page 0 shares the image, if there is one, and any other page shares the text. A failed
     * image share is only logged.
     */
    public void onShared(View v) {
        // On page 0 with no imagePath extra, the method returns without any toast.
        if (mBinding.bannerView.getCurrentItem() == 0) {
            if (mImagePath == null) {
                return;
            }
            try {
                sharedImage(mImagePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Unlike the image branch, a missing text here shows the no_data toast.
            String text = getSharedText(mSharedObj);
            if (text != null) {
                sharedText(text);
            }else {
                ToastUtil.showToast(this, R.string.no_data);
            }
        }
    }

    /**
     * Picks the text builder by the entity's runtime class. The checks are exclusive, and null
     * matches none of them, which yields null.
     */
    private String getSharedText(Object object) {
        String text = null;
        if (object instanceof StandardTestEntity) {
            StandardTestEntity standardTest = (StandardTestEntity) object;
            text = getStandardSharedText(standardTest);
        } else if (object instanceof FastTestEntity) {
            FastTestEntity fastTest = (FastTestEntity) object;
            text = getFastTestSharedText(fastTest);
        } else if (object instanceof RechargeEntity) {
            RechargeEntity rechargeTest = (RechargeEntity) object;
            text = getRechargeSharedText(rechargeTest);
        }
        return text;
    }

    /**
     * Builds lines for name, health such as 85%, CCA such as 540CCA, resistance such as 4.20 with
     * no unit, and power such as 90%. Every value but the name follows a full-width colon. The
     * lines are joined by newlines with none at the end.
     */
    private String getStandardSharedText(StandardTestEntity standardTest) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.battery_name));
        BatteryInfoEntity batteryInfo = getCurrBatteryInfo();
        if (batteryInfo != null) {
            stringBuilder.append(batteryInfo.getName());
        } else {
            stringBuilder.append(standardTest.getName());
        }
        return stringBuilder.append("\n").append(getString(R.string.health_index)).append(String.format("：%d%s", standardTest.getHealthValue(), "%"))
                .append("\n").append(getString(R.string.cca)).append(String.format("：%dCCA", standardTest.getCca())).append("\n")
                .append(getString(R.string.battery_resistance)).append(String.format("：%.2f\n", standardTest.getResistance()))
                .append(getString(R.string.battery_power)).append(String.format("：%d%s", standardTest.getPower(), "%")).toString();
    }

    private BatteryInfoEntity getCurrBatteryInfo() {
        //id
        long id = PreferencesUtil.get(this, "extra_selected_battery_key", -1L);
        List<BatteryInfoEntity> list = BMApplication.getInstance().getDaoSession().getBatteryInfoEntityDao()
                .queryBuilder().where(BatteryInfoEntityDao.Properties.ID.eq(id)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
       return null;
    }

    /**
     * Produces the same line layout as getStandardSharedText, with values read from a fast test.
     */
    private String getFastTestSharedText(FastTestEntity fastTest) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.battery_name));
        BatteryInfoEntity batteryInfo = getCurrBatteryInfo();
        if (batteryInfo != null) {
            stringBuilder.append(batteryInfo.getName());
        } else {
            stringBuilder.append(fastTest.getName());
        }
        return stringBuilder.append("\n").append(getString(R.string.health_index)).append(String.format("：%d%s", fastTest.getHealthValue(), "%"))
                .append("\n").append(getString(R.string.cca)).append(String.format("：%dCCA", fastTest.getCca())).append("\n")
                .append(getString(R.string.battery_resistance)).append(String.format("：%.2f\n", fastTest.getResistance()))
                .append(getString(R.string.battery_power)).append(String.format("：%d%s", fastTest.getPower(), "%")).toString();
    }

    /**
     * Recharge text lists no-load voltage, load voltage and ripple, for example 12.60V, 13.80V and
     * 35mV.
     */
    private String getRechargeSharedText(RechargeEntity rechargeTest) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.battery_name));
        BatteryInfoEntity batteryInfo = getCurrBatteryInfo();
        if (batteryInfo != null) {
            stringBuilder.append(batteryInfo.getName());
        } else {
            stringBuilder.append(rechargeTest.getName());
        }
        return stringBuilder.append("\n").append(getString(R.string.no_load_voltage)).append(String.format("：%.2fV\n", rechargeTest.getNoLoadVoltage()))
                .append(getString(R.string.load_voltage)).append(String.format("：%.2fV\n", rechargeTest.getLoadVoltage()))
                .append(getString(R.string.ripple_voltage)).append(String.format("：%dmV", rechargeTest.getRippleVoltage())).toString();
    }

}
