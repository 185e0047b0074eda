package app.response;

import l9.a_2;
import l9.c_2;

public class StatusResponse {

    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("is_success")
    private boolean isSuccess;

    public int getId() {
        return id;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }
}
