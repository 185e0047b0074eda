/*
 * Lists the SKUs that offer one SKU as an option. newInstance stores the id and name both in
 * fields and in the arguments bundle, and onCreateView reads them back from the arguments before
 * it builds the views and starts the request. The reply is observed on the main thread and fills
 * AssociationAdapter, whose view holders show each SKU's id and name. Meanwhile the switcher shows
 * its progress child. releaseResources disposes a pending request and drops the binding.
 */
package status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.common.ConnectionCheck;
import app.databinding.SkuAssociationBinding;
import app.databinding.SkuAssociationItemBinding;
import com.melrara.merchant.data.model.sku.sku_association.SkuAssociationResponse;
import com.melrara.merchant.feature.sku_manager.SkuActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import sku.SkuAssociation;
import sku.SkuService;
import ui.BaseMerchantFragment;

/**
 * Lists the SKUs whose options use one SKU (GET /v2.0/sku/{id}/associations).
 */
public class StatusFragment extends BaseMerchantFragment implements ConnectionCheck {

    /**
     * Must be set before onCreateView, because loadAssociations uses it at once.
     */
    public SkuService skuRepository;
    private SkuAssociationBinding binding;
    private AssociationAdapter adapter;
    private Disposable disposable;
    private int skuId;
    private String skuName;

    /**
     * skuId and skuName are set only by newInstance.
     */
    @Deprecated
    public StatusFragment() {
    }

    public static StatusFragment newInstance(int skuId, String skuName) {
        StatusFragment fragment = new StatusFragment();
        fragment.skuId = skuId;
        fragment.skuName = skuName;
        // The arguments survive the framework recreating the fragment through the no-argument
        // constructor, when the fields would start again as 0 and null.
        Bundle args = new Bundle();
        args.putInt("skuId", skuId);
        args.putString("skuName", skuName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, from a fragment not made by newInstance, skuId stays 0 and skuName
        // null.
        Bundle args = getArguments();
        if (args != null) {
            skuId = args.getInt("skuId");
            skuName = args.getString("skuName");
        }
        binding = SkuAssociationBinding.inflate(inflater, container, false);
        // loadAssociations switches the binding's view, so the binding must be inflated first.
        View view = initView(binding);
        loadAssociations();
        return view;
    }

    @Override
    public void setupViews() {
        binding.itemAssocTxt.setText("Item Associations");
        binding.skuId.setText("SKU ID: " + skuId);
        binding.skuName.setText(skuName);
        binding.txtSkuAssocDesc.setText("Items that offer this SKU as an option:");
        // Back reuses isConnected, which returns through the SkuActivity host.
        binding.skuAssociationBackBtn.setOnClickListener(v -> isConnected());
        adapter = new AssociationAdapter(getContext());
        binding.skuAssociations.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.skuAssociations.setAdapter(adapter);
    }

    @Override
    public void releaseResources() {
        if (disposable != null) {
            disposable.dispose();
            // Clearing the field makes a second release a no-op.
            disposable = null;
        }
        binding = null;
    }

    /**
     * Child 1 (progress) shows until the reply arrives; child 0 is the list.
     */
    private void loadAssociations() {
        binding.skuAssociationViewSwitcherMain.setDisplayedChild(1);
        disposable = skuRepository.getSkuAssociation(skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAssociations, this::showError);
    }

    private void showAssociations(SkuAssociationResponse response) {
        // An error in the reply only raises a toast; the list is still filled from whatever
        // associations the reply carries.
        if (response.getError() != null) {
            fragmentUtil.showShortToast(getContext(), true, response.getError().getErrorDesc());
        }
        adapter.setItems(response.getSkuAssociation(), true);
        binding.skuAssociationViewSwitcherMain.setDisplayedChild(0);
    }

    private void showError(Throwable e) {
        // On failure the list child returns with the items it already had, so the progress never
        // stays on screen.
        fragmentUtil.showShortToast(getContext(), true, "Oops! Something went wrong.");
        binding.skuAssociationViewSwitcherMain.setDisplayedChild(0);
    }

    /**
     * Back pops this screen through the host, which must be a SkuActivity.
     */
    @Override
    public boolean isConnected() {
        ((SkuActivity) getBaseActivity()).goBack();
        return true;
    }

    static class AssociationAdapter extends BaseRecyclerAdapter<SkuAssociation, AdapterCallbacks<SkuAssociation>, AssociationViewHolder> {

        AssociationAdapter(Context context) {
            super(context, null);
        }

        @Override
        public AssociationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AssociationViewHolder(SkuAssociationItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    static class AssociationViewHolder extends BaseViewHolder<SkuAssociation, AdapterCallbacks<SkuAssociation>> {
        private TextView skuId;
        private TextView skuName;

        AssociationViewHolder(ViewBinding binding) {
            super(binding);
        }

        /**
         * Caches the row's two text views once, so bindItem only sets text.
         */
        @Override
        public void bind(ViewBinding viewBinding) {
            SkuAssociationItemBinding binding = (SkuAssociationItemBinding) viewBinding;
            skuId = binding.skuId;
            skuName = binding.skuName;
        }

        @Override
        public void bindItem(SkuAssociation item) {
            // The id is prefixed as on the screen header, for example "SKU ID: 42".
            skuId.setText("SKU ID: " + item.getSkuId());
            skuName.setText(item.getSkuName());
        }
    }
}
