/*
 * Implements the SKU operations by adapting arguments into the shapes SkuApi takes and returning
 * its Singles unchanged. Every call passes sessionUtil.getSettings() first, and the multi-SKU
 * detail call also passes the merchant id. Filters are flattened into strings or nulls, and
 * selections and products are turned into Gson JSON arrays of id and status objects. No threading,
 * caching or response handling happens here.
 */
package sku;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import merchant.api.SkuApi;
import app.model2.CategoryList;
import app.product.Product;
import app.network.SessionUtil;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.sku.SkusDetailApiResponse;
import com.melrara.merchant.data.model.sku.SkusStatusUpdateApiResponse;
import com.melrara.merchant.data.model.sku.sku_association.SkuAssociationResponse;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetailPayload;
import com.melrara.merchant.data.model.sku.sku_status.SkuStatusChangeApiResponse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import sku3.SkuFilter;
import sku3.SkuItem;
import sku3.SkuPage;

public class SkuServiceImpl implements SkuService {

    private final SkuApi mPlusRestService;
    private final Gson gson;
    private final SessionUtil sessionUtil;

    public SkuServiceImpl(final SkuApi plusRestService,
                          final Gson gson,
                          final SessionUtil sessionUtil) {
        mPlusRestService = plusRestService;
        this.gson = gson;
        this.sessionUtil = sessionUtil;
    }

    @Override
    public Single<SkuAssociationResponse> getSkuAssociation(final int categoryId) {
        // Passes the session settings and the category id straight through.
        return mPlusRestService.getSkuAssociations(sessionUtil.getSettings(), categoryId);
    }

    @Override
    public Single<ApiResponsePayload<SkuPage>> getSkuList(int page,
                                                       int limit,
                                                       SkuFilter filters) {
        // With no filter, every optional query argument is null, so only the page and limit narrow
        // the list.
        if (filters == null) {
            return mPlusRestService.listSkus(sessionUtil.getSettings(),
                    page,
                    limit,
                    null,
                    null,
                    null,
                    null,
                    null);
        }
        final SparseBooleanArray skuStatus = filters.getSkuStatus();

        // status codes are sent as a ","-separated String
        String skuStatusAsStr = null;
        // A null or empty status array leaves skuStatusAsStr null, so no status argument is sent.
        // Only the keys are used and their boolean values are ignored.
        if (skuStatus != null && skuStatus.size() > 0) {
            skuStatusAsStr = "";
            for (int i = 0; i < skuStatus.size(); i++) {
                if (i > 0) skuStatusAsStr += ",";
                // SparseBooleanArray keys come back in ascending order. For example, keys 3 and 1
                // produce "1,3".
                skuStatusAsStr += skuStatus.keyAt(i);
            }
        }

        // The query is trimmed, so "  shoe " is sent as "shoe". The two Boolean flags become "1",
        // "0" or null, with null meaning that filter is not set.
        return mPlusRestService.listSkus(sessionUtil.getSettings(),
                page,
                limit,
                filters.getQuery() != null ? filters.getQuery().trim() : null,
                filters.getCategoryId(),
                skuStatusAsStr,
                filters.isIndividuallySellable() != null ?
                        (filters.isIndividuallySellable() ? "1" : "0") : null,
                filters.isCustom() != null ?
                        (filters.isCustom() ? "1" : "0") : null
        );
    }

    @Override
    public Single<SkuStatusChangeApiResponse> updateSkuStatus(final SparseArray<SkuItem> mSkuSelectionList,
                                                           final int status) {
        // Builds one JSON object per selected entry, using the SparseArray key as the id and the
        // same status for all. The SkuItem values are not read. For example, keys 5 and 9 with
        // status 1 give [{"id":5,"status":1},{"id":9,"status":1}].
        final JsonArray statusRequest = new JsonArray();
        for (int i = 0; i < mSkuSelectionList.size(); i++) {
            final JsonObject requestJsonParams = new JsonObject();
            requestJsonParams.addProperty("id", mSkuSelectionList.keyAt(i));
            requestJsonParams.addProperty("status", status);
            statusRequest.add(requestJsonParams);
        }

        return mPlusRestService.changeSkuStatus(sessionUtil.getSettings(), statusRequest);
    }

    @Override
    public Single<ApiResponsePayload<CategoryList>> getSkuMetadata() {
        return mPlusRestService.getSkuCategories(sessionUtil.getSettings());
    }

    @Override
    public Single<SkusDetailApiResponse> getSkusDetail(final String[] skuIds) {
        // Every id is followed by a comma. For example, {"a","b"} yields "a,b," and an empty array
        // yields "".
        final StringBuilder idStringBuilder = new StringBuilder();
        for (final String skuId : skuIds) {
            idStringBuilder.append(skuId).append(",");
        }
        return mPlusRestService.getOutletSkus(sessionUtil.getSettings(),
                sessionUtil.getMerchantID(),
                idStringBuilder.toString());
    }

    @Override
    public Single<SkusStatusUpdateApiResponse> updateSkusStatus(final Product[] items) {
        // Unlike updateSkuStatus, each entry carries the product's own status. The request goes to
        // a different SkuApi method.
        final JsonArray statusRequest = new JsonArray();
        for (final Product item : items) {
            final JsonObject requestJsonParams = new JsonObject();
            requestJsonParams.addProperty("id", item.getId());
            requestJsonParams.addProperty("status", item.getStatus());

            statusRequest.add(requestJsonParams);
        }

        return mPlusRestService.updateSkuStatus(sessionUtil.getSettings(), statusRequest);
    }

    @Override
    public Single<ApiResponsePayload<SkuDetailPayload>> getSkuDetail(final int skuId) {
        // Passes the session settings and the single id straight through.
        return mPlusRestService.getSkuDetail(sessionUtil.getSettings(), skuId);
    }
}
