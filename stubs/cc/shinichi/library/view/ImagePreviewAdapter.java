// Stand-in for BigImageViewPager's view.ImagePreviewAdapter: the preview's pages, one image each,
// loaded with Glide; a tap on an image closes the preview.
package cc.shinichi.library.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreviewAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<ImageInfo> imageInfoList;

    public ImagePreviewAdapter(Activity activity, List<ImageInfo> imageInfoList) {
        this.activity = activity;
        this.imageInfoList = imageInfoList;
    }

    @Override
    public int getCount() {
        return imageInfoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // This stub uses a plain ImageView with no zoom, unlike the library, which shows each page
        // in a zoomable large-image view.
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> activity.finish());
        Glide.with(activity).load(imageInfoList.get(position).getOriginUrl()).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
