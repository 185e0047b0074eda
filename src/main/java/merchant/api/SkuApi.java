package merchant.api;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.sku.SkusDetailApiResponse;
import com.melrara.merchant.data.model.sku.SkusStatusUpdateApiResponse;
import com.melrara.merchant.data.model.sku.sku_association.SkuAssociationResponse;
import com.melrara.merchant.data.model.sku.sku_detail.SkuDetailPayload;
import com.melrara.merchant.data.model.sku.sku_status.SkuStatusChangeApiResponse;

import app.model2.CategoryList;

import ij.a_2;
import ij.f_2;
import ij.j_2;
import ij.p_2;
import ij.s_2;
import ij.t_2;

import java.util.Map;

import json.i_2;

import mf.q_2;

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
    @f_2("/v1.0/sku/{skuId}?" + SOURCE_PARAM)
    q_2<ApiResponsePayload<SkuDetailPayload>> getSkuDetail(@j_2 Map<String, String> headers,
                                                           @s_2("skuId") int skuId);

    /**
     * Get SKU associations
     * @param headers Request headers
     * @param skuId SKU ID path parameter
     * @return SKU association response
     */
    @f_2("/v2.0/sku/{sku_id}/associations?" + SOURCE_PARAM)
    q_2<SkuAssociationResponse> getSkuAssociations(@j_2 Map<String, String> headers,
                                                   @s_2("sku_id") int skuId);

    /**
     * Update SKU status
     * @param headers Request headers
     * @param request Status request body
     * @return status change response
     */
    @p_2("/v1.0/sku/merchant_status?" + SOURCE_PARAM)
    q_2<SkuStatusChangeApiResponse> changeSkuStatus(@j_2 Map<String, String> headers,
                                                    @a_2 i_2 request);

    /**
     * Get SKU categories
     * @param headers Request headers
     * @return SKU category list
     */
    @f_2("/v1.0/sku/category/list?" + SOURCE_PARAM)
    q_2<ApiResponsePayload<CategoryList>> getSkuCategories(@j_2 Map<String, String> headers);

    /**
     * portal_status=1,2 is fixed in the path, so callers cannot change it. limit and offset are
     * primitives and always have a value; the other filters are object types and may be null.
     */
    @f_2("/v2/sku/list?" + SOURCE_PARAM + "&portal_status=1,2")
    q_2<ApiResponsePayload<SkuPage>> listSkus(
            @j_2 Map<String, String> headers,
            @t_2("limit") int limit,
            @t_2("offset") int offset,
            @t_2("name") String name,
            @t_2("catId") Integer categoryId,
            @t_2("merchant_status") String merchantStatus,
            @t_2("individually_sellable") String individuallySellable,
            @t_2("custom_sku") String customSku);

    /**
     * Get SKUs of an outlet
     * @param headers Request headers
     * @param outletId Outlet ID path parameter
     * @param ids SKU IDs query parameter
     * @return SKU details response
     */
    @f_2("/v1.0/outlet/{outletId}/skus")
    q_2<SkusDetailApiResponse> getOutletSkus(@j_2 Map<String, String> headers,
                                             @s_2("outletId") String outletId,
                                             @t_2("ids") String ids);

    /**
     * Update SKU merchant status
     * @param headers Request headers
     * @param request Status request body
     * @return status update response
     */
    @p_2("/v1.0/sku/merchant_status?" + SOURCE_PARAM)
    q_2<SkusStatusUpdateApiResponse> updateSkuStatus(@j_2 Map<String, String> headers,
                                                     @a_2 i_2 request);
}
