// Stand-in for BigImageViewPager's OnDeleteClickListener: the preview's delete button was tapped on
// the image at index.
package cc.shinichi.library.view.listener;

public interface OnDeleteClickListener {
    void deleteClickListener(int index);
}
