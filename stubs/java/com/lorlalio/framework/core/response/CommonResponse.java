// Stand-in for the maker's platform: its common response; Gson reads it from a reply body by its fields.
package com.lorlalio.framework.core.response;

public class CommonResponse<T> {

    private boolean success;

    private String msg;

    private T data;

    public static <T> CommonResponse<T> success(T data) {
        CommonResponse<T> response = new CommonResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    public static <T> CommonResponse<T> error(String msg) {
        CommonResponse<T> response = new CommonResponse<>();
        response.msg = msg;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
