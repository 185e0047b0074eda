package sku2;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.rest.rest_exception.RestException;

import mf.q_2;
import functional.f_2;
import sku.SkuService;
import sku3.SkuFilter;
import sku3.SkuItem;
import sku3.SkuPage;

import java.util.ArrayList;
import java.util.List;

import l1.b1_2;
import l1.z0_2;

public class SkuPagingSource extends m1.a_2<Integer, SkuItem> {

    private final SkuService skuRepository;
    private final SkuFilter params;

    public SkuPagingSource(SkuService skuRepository, SkuFilter params) {
        this.skuRepository = skuRepository;
        this.params = params;
    }

    @Override
    public q_2<z0_2.b_2<Integer, SkuItem>> i(z0_2.a_2<Integer> loadParams) {
        // A null key means the first load, which starts at offset 0.
        int offset = loadParams.a() == null ? 0 : loadParams.a();

        return skuRepository
                .getSkuList(loadParams.b(), offset, params)
                .o(fg.a_2.b())
                .k(new f_2<ApiResponsePayload<SkuPage>, z0_2.b_2<Integer, SkuItem>>() {
                    @Override
                    public z0_2.b_2<Integer, SkuItem> apply(ApiResponsePayload<SkuPage> t) {
                        // Success and failure both end in buildLoadResult, with the other argument
                        // set to null.
                        return SkuPagingSource.this.buildLoadResult(t, null);
                    }
                })
                .m(new f_2<Throwable, z0_2.b_2<Integer, SkuItem>>() {
                    @Override
                    public z0_2.b_2<Integer, SkuItem> apply(Throwable e) {
                        return SkuPagingSource.this.buildLoadResult(null, e);
                    }
                });
    }

    @Override
    public Integer d(b1_2<Integer, SkuItem> state) {
        Integer anchorPosition = state.d();

        if (anchorPosition == null) {
            return null;
        }

        z0_2.b_2.b_3<Integer, SkuItem> page = state.c(anchorPosition);

        if (page == null) {
            return null;
        }

        // With a nextKey of 3 this returns 4. With only a previousKey of 3 it returns 2.
        Integer nextKey = page.f();

        if (nextKey != null) {
            // There's another page going forward
            return nextKey + 1;
        }

        Integer previousKey = page.e();

        if (previousKey != null) {
            // There's another page going back
            return previousKey - 1;
        }

        return null;
    }

    /**
     * Checks run in order: thrown error, missing response, API error, missing payload. API errors
     * are wrapped in RestException and not passed to jj.a_2.d.
     */
    public final z0_2.b_2<Integer, SkuItem> buildLoadResult(ApiResponsePayload<SkuPage> response, Throwable error) {
        if (error != null) {
            jj.a_2.d(error);
            return new z0_2.b_2.a_2<>(error);
        }

        if (response == null) {
            NullPointerException e = new NullPointerException("ApiResponsePayload is null");
            jj.a_2.d(e);
            return new z0_2.b_2.a_2<>(e);
        }

        ErrorApiResponse errorApiResponse = response.getError();

        if (errorApiResponse != null) {
            return new z0_2.b_2.a_2<>(new RestException(errorApiResponse));
        }

        SkuPage payload = response.getPayload();

        if (payload == null) {
            NullPointerException e = new NullPointerException("SkuListPayload is null");
            jj.a_2.d(e);
            return new z0_2.b_2.a_2<>(e);
        }

        List<SkuItem> data = payload.getSkuList();

        if (data == null) {
            // A null list becomes an empty page, so loading still succeeds.
            data = new ArrayList<>();
        }

        // The response offset counts pages from zero, so offset 0 is page 1.
        int currentPage = payload.getOffset() + 1;
        int itemsPerPage = payload.getLimit();
        int totalItems = payload.getCount();

        // prevKey is null on the first page.
        Integer prevKey = currentPage <= 1 ? null : currentPage - 1;
        // Paging stops once the pages seen so far cover the count. With limit 20 and count 50,
        // offsets 0 and 1 give nextKey 1 and 2. Offset 2 gives 60 > 50, so nextKey is null.
        Integer nextKey = currentPage * itemsPerPage > totalItems ? null : payload.getOffset() + 1;

        return new z0_2.b_2.b_3<>(
                data,
                prevKey,
                nextKey);
    }
}
