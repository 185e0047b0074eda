/*
 * Loads SKU pages for Paging 3 through an RxJava Single. loadSingle sends the requested load size,
 * the current key as the offset and the fixed filter to the SKU service, and buildLoadResult turns
 * the response or a failure into a Page or an Error. The key steps by one per page, so it counts
 * pages rather than items. When the list is refreshed, getRefreshKey picks a key next to the
 * anchored page.
 */
package sku2;

import com.melrara.merchant.data.model.ApiResponsePayload;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.rest.rest_exception.RestException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import sku.SkuService;
import sku3.SkuFilter;
import sku3.SkuItem;
import sku3.SkuPage;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.PagingState;
import androidx.paging.PagingSource;

public class SkuPagingSource extends androidx.paging.rxjava3.RxPagingSource<Integer, SkuItem> {

    private final SkuService skuRepository;
    private final SkuFilter params;

    public SkuPagingSource(SkuService skuRepository, SkuFilter params) {
        this.skuRepository = skuRepository;
        this.params = params;
    }

    @Override
    public Single<PagingSource.LoadResult<Integer, SkuItem>> loadSingle(PagingSource.LoadParams<Integer> loadParams) {
        // The first load has no key and starts from offset 0; a null refresh key also leads here.
        int offset = loadParams.getKey() == null ? 0 : loadParams.getKey();

        return skuRepository
                .getSkuList(loadParams.getLoadSize(), offset, params)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<ApiResponsePayload<SkuPage>, PagingSource.LoadResult<Integer, SkuItem>>() {
                    @Override
                    public PagingSource.LoadResult<Integer, SkuItem> apply(ApiResponsePayload<SkuPage> t) {
                        return SkuPagingSource.this.buildLoadResult(t, null);
                    }
                })
                .onErrorReturn(new Function<Throwable, PagingSource.LoadResult<Integer, SkuItem>>() {
                    @Override
                    public PagingSource.LoadResult<Integer, SkuItem> apply(Throwable e) {
                        return SkuPagingSource.this.buildLoadResult(null, e);
                    }
                });
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, SkuItem> state) {
        // With no anchor position, or no page near it, null is returned and the reload starts at
        // the first page.
        Integer anchorPosition = state.getAnchorPosition();

        if (anchorPosition == null) {
            return null;
        }

        PagingSource.LoadResult.Page<Integer, SkuItem> page = state.closestPageToPosition(anchorPosition);

        if (page == null) {
            return null;
        }

        // With a nextKey of 3 this returns 2. With only a previousKey of 3 it returns 4.
        Integer nextKey = page.getNextKey();

        if (nextKey != null) {
            // There's another page going forward
            return nextKey - 1;
        }

        Integer previousKey = page.getPrevKey();

        if (previousKey != null) {
            // There's another page going back
            return previousKey + 1;
        }

        return null;
    }

    public final PagingSource.LoadResult<Integer, SkuItem> buildLoadResult(ApiResponsePayload<SkuPage> response, Throwable error) {
        // The checks run in this order: transport error, missing response, server-reported error,
        // missing payload. Only the server-reported error is returned without being logged.
        if (error != null) {
            timber.log.Timber.e(error);
            return new PagingSource.LoadResult.Error<>(error);
        }

        if (response == null) {
            NullPointerException e = new NullPointerException("ApiResponsePayload is null");
            timber.log.Timber.e(e);
            return new PagingSource.LoadResult.Error<>(e);
        }

        ErrorApiResponse errorApiResponse = response.getError();

        if (errorApiResponse != null) {
            return new PagingSource.LoadResult.Error<>(new RestException(errorApiResponse));
        }

        SkuPage payload = response.getPayload();

        if (payload == null) {
            NullPointerException e = new NullPointerException("SkuListPayload is null");
            timber.log.Timber.e(e);
            return new PagingSource.LoadResult.Error<>(e);
        }

        List<SkuItem> data = payload.getSkuList();

        // A missing list is treated as an empty page rather than as an error.
        if (data == null) {
            data = new ArrayList<>();
        }

        int currentPage = payload.getOffset() + 1;
        int itemsPerPage = payload.getLimit();
        int totalItems = payload.getCount();

        // Worked numbers with limit 20 and count 45: offset 0 gives currentPage 1, no prevKey,
        // and, since 20 is not above 45, a nextKey of 1. Offset 2 gives currentPage 3 and prevKey
        // 1, and because 60 is above 45 paging ends with a null nextKey.
        Integer prevKey = currentPage <= 1 ? null : currentPage - 2;
        Integer nextKey = currentPage * itemsPerPage > totalItems ? null : payload.getOffset() + 1;

        return new PagingSource.LoadResult.Page<>(
                data,
                prevKey,
                nextKey);
    }
}
