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

import mf.q_2;

import sku3.SkuFilter;
import sku3.SkuItem;
import sku3.SkuPage;

public interface SkuService {
    q_2<SkuAssociationResponse> getSkuAssociation(int categoryId);

    /**
     * A null filter is allowed and sends no filter values. Only offset and limit are passed then.
     */
    q_2<ApiResponsePayload<SkuPage>> getSkuList(int offset, int limit, SkuFilter filter);

    /**
     * Only the keys of mSkuSelectionList are used, as SKU ids, and every one gets the same status.
     */
    q_2<SkuStatusChangeApiResponse> updateSkuStatus(SparseArray<SkuItem> mSkuSelectionList, int status);

    q_2<ApiResponsePayload<CategoryList>> getSkuMetadata();

    /**
     * Ids are joined into one comma-separated string before sending.
     */
    q_2<SkusDetailApiResponse> getSkusDetail(String[] skuIds);

    q_2<SkusStatusUpdateApiResponse> updateSkusStatus(Product[] items);

    q_2<ApiResponsePayload<SkuDetailPayload>> getSkuDetail(int skuId);
}
