/*
 * Declares the SKU catalogue operations as RxJava Singles, each emitting one response or an error,
 * so callers choose threads and compose the calls. Reads cover per-category associations, a paged
 * list narrowed by an optional filter, category metadata and SKU detail by one id or several.
 * Writes change statuses either uniformly for a selection or per product.
 */
package sku;

import android.util.SparseArray;

import app.model2.CategoryList;
import app.product.Product;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.sku.SkusDetailApiResponse;
import com.melrara.merchant.data.model.sku.SkusStatusUpdateApiResponse;
import com.melrara.merchant.data.model.sku.sku_association.SkuAssociationResponse;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetailPayload;
import com.melrara.merchant.data.model.sku.sku_status.SkuStatusChangeApiResponse;

import io.reactivex.rxjava3.core.Single;

import sku3.SkuFilter;
import sku3.SkuItem;
import sku3.SkuPage;

public interface SkuService {
    Single<SkuAssociationResponse> getSkuAssociation(int categoryId);

    Single<ApiResponsePayload<SkuPage>> getSkuList(int offset, int limit, SkuFilter filter);

    Single<SkuStatusChangeApiResponse> updateSkuStatus(SparseArray<SkuItem> mSkuSelectionList, int status);

    Single<ApiResponsePayload<CategoryList>> getSkuMetadata();

    Single<SkusDetailApiResponse> getSkusDetail(String[] skuIds);

    Single<SkusStatusUpdateApiResponse> updateSkusStatus(Product[] items);

    Single<ApiResponsePayload<SkuDetailPayload>> getSkuDetail(int skuId);
}
