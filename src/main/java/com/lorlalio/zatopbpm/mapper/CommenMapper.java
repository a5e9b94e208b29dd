/*
 * A MyBatis mapper for generic queries where the database and table are passed in as strings; each
 * @Param name is the key the mapping statements use to read that argument.
 */
package com.lorlalio.zatopbpm.mapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CommenMapper {


    /**
     * The rows come back as a fastjson JSONArray, not as typed entities.
     */
    JSONArray queryBillInfoByProperty(@Param("databaseName") String databaseName, @Param("tableName") String tableName, @Param("columns") String columns, @Param("parameter") String parameter);

    List<String> queryTableAttrList(@Param("databaseName") String databaseName, @Param("tableName") String tableName);

    JSONObject queryBillDetail(@Param("databaseName") String databaseName, @Param("tableName") String tableName, @Param("parameter") String parameter, @Param("billId") String billId);
}
