/*
 * Shows one full-size image as a page of the viewer. onCreateView inflates the layout and then
 * loads the URL given by setUrl into imgView, which setupViews fills from the binding along with
 * the progress bar and container. Once the image is ready, a Loupe gesture handler is attached to
 * the image, and its dismiss callback runs the close action passed in by the parent viewer.
 */
package imageviewer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;
import com.igreenwood.loupe.Loupe;

import app.databinding.ImageViewerItemBinding;
import app.image.ImageLoader;

import ui.BaseMerchantFragment;

public class ImageViewerItemFragment extends BaseMerchantFragment {
    private String url;
    private ImageViewerItemBinding binding;
    private View.OnClickListener closeBtnAction;

    public ProgressBar loadingBar;
    public ImageView imgView;
    public FrameLayout container;

    public ImageViewerItemFragment() {
    }

    @Override
    public void releaseResources() {
        // A cleared binding is the signal the load callbacks check, so a load that finishes after
        // release leaves the views alone.
        binding = null;
        loadingBar = null;
        imgView = null;
        container = null;
    }

    public final void loadImage() {
        ImageLoader.getInstance().loadImageWithFallback(getBaseActivity(), url, imgView, new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                             com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                // Returning true when the binding is gone tells Glide the result was handled, so
                // it does not touch a view that is no longer shown; false lets it update the view
                // as usual.
                if (binding == null) {
                    return true;
                }
                loadingBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                             com.bumptech.glide.request.target.Target<Drawable> target,
                             com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (binding == null) {
                    return true;
                }
                loadingBar.setVisibility(View.GONE);
                // The gesture handler is attached only after a successful load, so a failed image
                // gets no gesture handling.
                new Loupe(imgView, container).setOnViewTranslateListener(new Loupe.OnViewTranslateListener() {
                    @Override
                    public void onStart(ImageView view) {

                    }

                    @Override
                    public void onViewTranslate(ImageView view, float amount) {

                    }

                    @Override
                    public void onRestore(ImageView view) {

                    }

                    @Override
                    public void onDismiss(ImageView view) {
                        if (closeBtnAction != null) {
                            closeBtnAction.onClick(view);
                        }
                    }
                });
                return false;
            }

        });
    }

    public ImageViewerItemFragment setCloseBtnAction(View.OnClickListener closeBtnAction) {
        this.closeBtnAction = closeBtnAction;
        return this;
    }

    /**
     * Returns this for chaining; the URL is read only when the view is created, so it must be set
     * before then.
     */
    public ImageViewerItemFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = ImageViewerItemBinding.inflate(inflater, container, false);
        View view = initView(binding);
        // Loading runs after the view is set up, since loadImage reads imgView and, on completion,
        // loadingBar and container.
        loadImage();
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupViews() {
        loadingBar = binding.progressBarImageViewerItem;
        imgView = binding.imageViewImageViewerItem;
        container = binding.frameLayoutImageViewerItemParent;
    }
}
