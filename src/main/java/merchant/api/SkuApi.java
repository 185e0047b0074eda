package merchant.api;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.sku.SkusDetailApiResponse;
import com.melrara.merchant.data.model.sku.SkusStatusUpdateApiResponse;
import com.melrara.merchant.data.model.sku.sku_association.SkuAssociationResponse;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetailPayload;
import com.melrara.merchant.data.model.sku.sku_status.SkuStatusChangeApiResponse;

import app.model2.CategoryList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

import com.google.gson.JsonArray;

import io.reactivex.rxjava3.core.Single;

import sku3.SkuPage;

/**
 * changeSkuStatus and updateSkuStatus share path and body type but decode into different response
 * classes. skuId is an int, while outletId is a String.
 */
public interface SkuApi {

    /**
     * Appended to every path except getOutletSkus. Paths already carry '?' before it, so any
     * further fixed query part must start with '&', as in listSkus.
     */
    String SOURCE_PARAM = "source=mapp";

    /**
     * Get SKU detail
     * @param headers Request headers
     * @param skuId SKU ID path parameter
     * @return SKU detail payload
     */
    @GET("/v1.0/sku/{skuId}?" + SOURCE_PARAM)
    Single<ApiResponsePayload<SkuDetailPayload>> getSkuDetail(@HeaderMap Map<String, String> headers,
                                                           @Path("skuId") int skuId);

    /**
     * Get SKU associations
     * @param headers Request headers
     * @param skuId SKU ID path parameter
     * @return SKU association response
     */
    @GET("/v2.0/sku/{sku_id}/associations?" + SOURCE_PARAM)
    Single<SkuAssociationResponse> getSkuAssociations(@HeaderMap Map<String, String> headers,
                                                   @Path("sku_id") int skuId);

    /**
     * Update SKU status
     * @param headers Request headers
     * @param request Status request body
     * @return status change response
     */
    @PUT("/v1.0/sku/merchant_status?" + SOURCE_PARAM)
    Single<SkuStatusChangeApiResponse> changeSkuStatus(@HeaderMap Map<String, String> headers,
                                                    @Body JsonArray request);

    /**
     * Get SKU categories
     * @param headers Request headers
     * @return SKU category list
     */
    @GET("/v1.0/sku/category/list?" + SOURCE_PARAM)
    Single<ApiResponsePayload<CategoryList>> getSkuCategories(@HeaderMap Map<String, String> headers);

    /**
     * portal_status=1,2 is fixed in the path, so callers cannot change it. limit and offset are
     * primitives and always have a value; the other filters are object types and may be null.
     */
    @GET("/v2/sku/list?" + SOURCE_PARAM + "&portal_status=1,2")
    Single<ApiResponsePayload<SkuPage>> listSkus(
            @HeaderMap Map<String, String> headers,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("name") String name,
            @Query("catId") Integer categoryId,
            @Query("merchant_status") String merchantStatus,
            @Query("individually_sellable") String individuallySellable,
            @Query("custom_sku") String customSku);

    /**
     * Get SKUs of an outlet
     * @param headers Request headers
     * @param outletId Outlet ID path parameter
     * @param ids SKU IDs query parameter
     * @return SKU details response
     */
    @GET("/v1.0/outlet/{outletId}/skus")
    Single<SkusDetailApiResponse> getOutletSkus(@HeaderMap Map<String, String> headers,
                                             @Path("outletId") String outletId,
                                             @Query("ids") String ids);

    /**
     * Update SKU merchant status
     * @param headers Request headers
     * @param request Status request body
     * @return status update response
     */
    @PUT("/v1.0/sku/merchant_status?" + SOURCE_PARAM)
    Single<SkusStatusUpdateApiResponse> updateSkuStatus(@HeaderMap Map<String, String> headers,
                                                     @Body JsonArray request);
}
