/*
 * Shows a set of images as swipeable pages with a horizontal strip of thumbnails that follows the
 * current page. addUrls, called from newInstance or with the "urls" argument, appends one page
 * fragment and one thumbnail per URL, so both lists share indexes. onCreateView reads the
 * arguments and inflates the layout, setupViews stores the pager and strip, and onActivityCreated
 * wires adapters and listeners, then moves to the selected page. Tapping a thumbnail changes the
 * page, and changing the page moves the highlight.
 */
package imageviewer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.databinding.ImageViewerFragmentBinding;
import app.orders.factory.OrderViewFactory;

import java.util.ArrayList;

import log.Logger;

import ui.BaseMerchantFragment;

public class ImageViewerFragment extends BaseMerchantFragment {
    public ViewPager viewPager;
    public RecyclerView thumbnailRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private final ArrayList<ThumbnailItem> thumbnailList = new ArrayList<>();
    private final ArrayList<ImageViewerItemFragment> itemList = new ArrayList<>();
    private View.OnClickListener closeBtnAction;

    /**
     * Index of the page to show first; it is set by setSelected or the "selected" argument and
     * applied in onActivityCreated.
     */
    private int selected;
    /**
     * Keeps the "urls" argument from being added again when the view is created a second time,
     * which would duplicate every page and thumbnail.
     */
    private boolean argUrlsAdded;

    private ImageViewerFragmentBinding binding;
    public OrderViewFactory recyclerViewUtil;

    @Deprecated
    public ImageViewerFragment() {
    }

    /**
     * Close action handed to every page; unlike onCloseButtonClick, it falls back to the
     * activity's back handling when no action is set.
     */
    private void onCloseRequested(View view) {
        if (closeBtnAction != null) {
            closeBtnAction.onClick(view);
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void releaseResources() {
        viewPager = null;
        thumbnailRecyclerView = null;
        binding = null;
    }

    public void onCloseButtonClick(View v) {
        if (closeBtnAction != null) {
            closeBtnAction.onClick(v);
        }
    }

    /**
     * A null array adds nothing. Each URL yields a page and a thumbnail at the same position; for
     * example, three URLs give pages 0 to 2 matched with thumbnails 0 to 2.
     */
    public final void addUrls(String[] urls) {
        if (urls != null) {
            for (String url : urls) {
                itemList.add(new ImageViewerItemFragment()
                        .setUrl(url)
                        .setCloseBtnAction(this::onCloseRequested));

                thumbnailList.add(new ThumbnailItem(url));
            }
        }
    }

    public static synchronized ImageViewerFragment newInstance(String[] urls) {
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.addUrls(urls);
        return fragment;
    }

    public ImageViewerFragment setSelected(int selected) {
        this.selected = selected;
        return this;
    }

    public ImageViewerFragment setCloseBtnAction(View.OnClickListener closeBtnAction) {
        this.closeBtnAction = closeBtnAction;
        return this;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        thumbnailRecyclerView.setLayoutManager(linearLayoutManager);

        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(getBaseActivity(), new AdapterCallbacks<View>() {
            @Override
            public void insertItem(View o, int index) {
                // A thumbnail tap arrives here with the tapped position and is forwarded to
                // onItemRemoved, which shows the page at that index.
                onItemRemoved(index);
            }

            @Override
            public void onItemRemoved(int index) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public boolean isItemMovable(View item, int position) {
                return AdapterNotifier.isEligible(this, item, position);
            }

            @Override
            public void onItemAdded(View item) {
                AdapterNotifier.notifyAdded(this, item);
            }

            @Override
            public void showMessage(String message) {
                AdapterNotifier.notifyMessage(this, message);
            }

            @Override
            public void updateItemField(View item, int position, String payload) {
                AdapterNotifier.notifyChangedWithPayload(this, item, position, payload);
            }
        });

        thumbnailRecyclerView.setAdapter(thumbnailAdapter);
        thumbnailAdapter.replaceItems(thumbnailList);

        // Flag 1 is the library's resume-only-current-fragment behavior, so only the visible page
        // is resumed. Pages come straight from itemList, so the fragments created by addUrls are
        // reused rather than rebuilt.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 1) {

            @Override
            public Fragment getItem(int position) {
                return itemList.get(position);
            }

            @Override
            public int getCount() {
                return itemList.size();
            }
        });

        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Scrolls the strip to the new page and marks only thumbnail i as selected,
                // clearing the highlight on every other one.
                for (int j = 0; j < thumbnailList.size(); j++) {
                    linearLayoutManager.scrollToPosition(i);
                    ThumbnailItem item = thumbnailList.get(j);
                    if (j == i) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        try {
            viewPager.setCurrentItem(selected);
            // The listener is called by hand because ViewPager only reports a change: with
            // selected at 0 the pager already shows page 0, so without this call no thumbnail
            // would be highlighted.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        this.binding = ImageViewerFragmentBinding.inflate(inflater, group, false);
        try {
            Bundle args = getArguments();
            if (args != null) {
                if (!argUrlsAdded) {
                    addUrls(args.getStringArray("urls"));
                    argUrlsAdded = true;
                }
                // A value of -1 marks a missing "selected" argument, which leaves any value from
                // setSelected in place.
                int pos = args.getInt("selected", -1);
                if (pos != -1) {
                    this.selected = pos;
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return initView(binding);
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
        // These fields must be set before onActivityCreated, which uses both.
        this.viewPager = binding.imageViewerViewPager;
        this.thumbnailRecyclerView = binding.imageViewerThumbnailRecyclerView;
        binding.imageViewerClose.setOnClickListener(this::onCloseButtonClick);
    }
}
