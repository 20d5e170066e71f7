// Stand-in for BigImageViewPager's ImagePreview: the builder of a full-screen image preview
// (ImagePreviewActivity) that pages through the images from the given index, with optional
// delete, download and "more" buttons. Each start() uses the settings made since the last preview.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;
import cc.shinichi.library.view.ImagePreviewAdapter;
import cc.shinichi.library.view.listener.OnDeleteClickListener;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    /**
     * This stub holds the context strongly until reset or the next setContext, where the library
     * keeps it in a WeakReference.
     */
    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private boolean showDelete;
    private OnDeleteClickListener onDeleteClickListener;
    private OnRlMoreClickListener onRlMoreClickListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> urls) {
        imageInfoList = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            imageInfoList.add(info);
        }
        return this;
    }

    public ImagePreview setImage(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        return setImageList(urls);
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    public ImagePreview setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
        return this;
    }

    public ImagePreview setOnRlMoreClickListener(OnRlMoreClickListener onRlMoreClickListener) {
        this.onRlMoreClickListener = onRlMoreClickListener;
        return this;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public OnRlMoreClickListener getOnRlMoreClickListener() {
        return onRlMoreClickListener;
    }

    /** Called when the preview closes, so the next preview starts from the defaults. */
    public void reset() {
        context = null;
        imageInfoList = new ArrayList<>();
        index = 0;
        showDownButton = true;
        showDelete = false;
        onDeleteClickListener = null;
        onRlMoreClickListener = null;
    }

    public void start() {
        // A missing context or an empty list returns silently here, unlike the library's start(),
        // which throws an IllegalArgumentException.
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // A context that is not an Activity is started in a new task here, while the library's
        // start() throws for it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnRlMoreClickListener {
        void onClick(Activity activity, List<ImageInfo> imageInfoList, ImagePreviewAdapter imagePreviewAdapter, int index);
    }
}
