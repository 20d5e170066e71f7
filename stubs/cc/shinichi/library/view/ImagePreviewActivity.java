// Stand-in for BigImageViewPager's view.ImagePreviewActivity: the full-screen preview started by
// ImagePreview.start(). It pages through the images with an "n/total" counter, and shows the
// buttons the builder asked for: "more" (OnRlMoreClickListener), delete (OnDeleteClickListener,
// then the image leaves the preview) and save (the image is stored in the device's pictures).
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.ContentValues;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnDeleteClickListener;

public class ImagePreviewActivity extends Activity {
    private List<ImageInfo> mImageInfoList;
    private ViewPager mPager;
    private TextView mCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        mImageInfoList = preview.getImageInfoList();
        OnDeleteClickListener onDelete = preview.getOnDeleteClickListener();
        ImagePreview.OnRlMoreClickListener onMore = preview.getOnRlMoreClickListener();
        if (mImageInfoList.isEmpty()) {
            finish();
            return;
        }
        // This stub builds only the pager, the counter and the more, delete and save buttons; the
        // library's preview also shows a loading progress and a button for the original image.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(this);
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, mImageInfoList);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(Math.max(0, Math.min(preview.getIndex(), mImageInfoList.size() - 1)));
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCounter = button("");
        root.addView(mCounter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (onMore != null) {
            TextView more = button("···");
            more.setOnClickListener(v -> onMore.onClick(this, mImageInfoList, adapter, mPager.getCurrentItem()));
            root.addView(more, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        LinearLayout bottom = new LinearLayout(this);
        if (preview.isShowDelete()) {
            TextView delete = button("删除");
            delete.setOnClickListener(v -> {
                int index = mPager.getCurrentItem();
                if (onDelete != null) {
                    onDelete.deleteClickListener(index);
                }
                mImageInfoList.remove(index);
                adapter.notifyDataSetChanged();
            });
            bottom.addView(delete);
        }
        if (preview.isShowDownButton()) {
            TextView save = button("保存");
            save.setOnClickListener(v -> save(mImageInfoList.get(mPager.getCurrentItem()).getOriginUrl()));
            bottom.addView(save);
        }
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mImageInfoList.isEmpty()) {
                    finish();
                } else {
                    updateCounter();
                }
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCounter();
            }
        });
        updateCounter();
        setContentView(root);
    }

    private TextView button(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private void updateCounter() {
        mCounter.setText((mPager.getCurrentItem() + 1) + "/" + mImageInfoList.size());
    }

    private void save(String url) {
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                        Files.copy(file.toPath(), out);
                        saved = true;
                    }
                }
            } catch (Exception ignored) {
                // reported below
            }
            boolean result = saved;
            runOnUiThread(() -> Toast.makeText(this, result ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    @Override
    protected void onDestroy() {
        if (ImagePreview.getInstance().getImageInfoList() == mImageInfoList) {
            ImagePreview.getInstance().reset();
        }
        super.onDestroy();
    }
}
