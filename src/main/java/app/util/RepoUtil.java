package app.util;

import com.melrara.merchant.data.model.BaseApiResponse;

import mf.j_2;
import mf.p_2;

public interface RepoUtil {

    p_2 mainThreadScheduler();

    /**
     * The implementation decides success or error from the response's request status.
     */
    j_2<? extends BaseApiResponse> toResult(BaseApiResponse data);

    p_2 ioScheduler();

    p_2 backgroundScheduler();
}
