/*
 * Declares the service for ErrorCallbackEntity records: deal takes one ErrorCallbackVO and returns
 * a String CommonResponse, while queryData turns a QueryParam into a MyBatis-Plus page of
 * ErrorCallbackVO rows.
 */
package com.lorlalio.zatopbpm.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.zatopbpm.bean.ErrorCallbackEntity;
import com.lorlalio.zatopbpm.vo.ErrorCallbackVO;

public interface IErrorCallbackService extends IBaseService<ErrorCallbackEntity> {
    CommonResponse<String> deal(ErrorCallbackVO errorCallbackVO);

    IPage<ErrorCallbackVO> queryData(QueryParam qParam);
}
