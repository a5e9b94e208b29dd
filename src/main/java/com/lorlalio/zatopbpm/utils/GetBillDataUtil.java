/*
 * Builds a JSON description of one business bill for a process engine: a header with the bill
 * type, a link and a fresh version id, plus main-table fields, child-table lists and attachments.
 * getBillData calls queryBillDetail, which resolves the bill type's metadata (project, entity,
 * database, table) through getMdByTypeCode with a cache in front. The eight-argument
 * queryBillDetail then reads rows through CommenMapper, selecting columns built from the metadata
 * attributes. Raw values become display values by data type: dates are formatted, reference ids
 * are replaced by names, and numbers declared with more than two decimal places are rounded to
 * two. A per-entity ICommonZatopBusinessService bean, chosen by obtainBusinessService, gets hooks
 * to reshape the main row, add fields, and alter the child lists and attachments.
 */
package com.lorlalio.zatopbpm.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.api.IMdClassApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.support.idworker.util.IdWorker;
import com.lorlalio.zatopbpm.mapper.CommenMapper;
import com.lorlalio.zatopbpm.service.common.ICommonZatopBusinessService;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GetBillDataUtil {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private Gson gson = new Gson();

    /**
     * Prefix for the bill link. The bill id is appended directly with no separator, so the
     * configured value has to end exactly where the id belongs.
     */
    @Value("${zatop.businessObjectUrl:https://auth.portal.example/oauth/authorize?client_id=web&redirect_uri=https%3A%2F%2Fpm.portal.example%2Fportal%2Fno_auth%2Fbpm%2FssoLogin&scope=server&response_type=code&state=}")
    private String businessObjectUrl;

    /**
     * Prefix joined to each attachment's stored file path to form its download URL. No separator
     * is inserted between the two parts.
     */
    @Value("${fileUrlHost:https://files.storage.example/}")
    private String fileUrlHost;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMdApi mdApi;

    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private EnvironmentTools environmentTools;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private CommenMapper commenMapper;

    @Autowired
    private IMdAttributeApi mdAttributeApi;

    @Autowired
    private IMdClassApi mdClassApi;

    /**
     * 获取单据详情
     * 
     * @param billId
     * @param billTypeCode
     * @param sourceType
     * @return
     */
    public JSONObject getBillData( Long billId, String billTypeCode, String sourceType ) {
        // If the bill type lookup fails, the name stays empty, so the title and businessObjectName
        // carry an empty type name instead of the call failing.
        String billTypeName = "";
        // 查询单据类型名称
        CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode( billTypeCode );
        if ( billTypeResponse.isSuccess() ) {
            BillTypeVO billTypeVo = billTypeResponse.getData();
            billTypeName = billTypeVo.getBillName();
        }
        String url = businessObjectUrl + billId;

        // Header object; fields, lists and attachments are filled in from the detail query below.
        JSONObject businessObject = new JSONObject();
        businessObject.put( "businessObjectId", billTypeCode );
        businessObject.put( "businessObjectName", billTypeName );
        businessObject.put( "businessObjectUrl", url );
        businessObject.put( "businessObjectModifyUrl", url );
        // A new IdWorker id is generated on every call, so the version differs each time the same
        // bill is fetched.
        businessObject.put( "businessObjectVersion", String.valueOf( IdWorker.getId() ) );

        // 查询单据详情数据
        JSONObject billData = queryBillDetail( billId, billTypeCode, sourceType );
        logger.info( "查询单据详情返回的结果：---------------" + billData.toJSONString() );
        // The detail query always puts a "fields" entry into its result, taken from addFields. The
        // synthetic TITLE field is appended to that same array after the business service's
        // additions.
        JSONArray fields = (JSONArray)billData.get( "fields" );

        JSONObject field = new JSONObject();
        field.put( "id", "TITLE" );
        field.put( "name", "流程主题" );
        // The title is the current session user's name, then 提交的, then the bill type name (empty
        // if the type lookup failed).
        field.put( "value", sessionManager.getUserContext().getUserName() + "提交的" + billTypeName );
        fields.add( field );
        businessObject.put( "fields", fields );
        businessObject.put( "lists", billData.get( "lists" ) );
        businessObject.put( "attachments", billData.get( "attachments" ) );
        businessObject.put( "relatedProcess", null );

        JSONObject result = new JSONObject();
        result.put( "businessObject", businessObject );
        return result;
    }

    /**
     * queryBillDetail 查询单据详情基本信息 card model body输入各个字段的值
     * 
     * @param businessKey
     * @param billTypeCode
     * @param sourceType
     */
    public JSONObject queryBillDetail( Long businessKey, String billTypeCode, String sourceType ) {
        logger.info( "查询单据详情api开始参数：------" + "businessKey：" + businessKey + "billType:" + billTypeCode );
        // 查询单据对应的元数据配置信息(数据库、表名等)
        JSONObject referVo = getMdByTypeCode( billTypeCode );
        // getMdByTypeCode returns an empty object rather than null when the type or metadata
        // lookup fails, so the tableName check decides. Every failure path ends in the
        // BusinessException below.
        if ( referVo != null && referVo.get( "tableName" ) != null ) {
            // The metadata id is parsed from its string form, which works whatever numeric type
            // the object holds, whether freshly built or read from the cache.
            return queryBillDetail( businessKey, referVo.get( "projectName" ).toString(), referVo.get( "entityName" ).toString(),
                    referVo.get( "databaseName" ).toString(), referVo.get( "tableName" ).toString(),
                    Long.parseLong( referVo.get( "metadataId" ).toString() ), sourceType, billTypeCode );
        }
        logger.info( "根据单据类型code：" + billTypeCode + "查询获取元数据失败:" );
        throw new BusinessException( "网络异常， 查询元数据失败" );
    }

    /**
     * 根据单据类型code 查询对应的元数据配置信息
     * 
     * @param billTypeCode
     * @return
     */
    public JSONObject getMdByTypeCode( String billTypeCode ) {
        JSONObject json = new JSONObject();
        // The cache key is "btd-md-" plus the type code, e.g. "btd-md-EXP01" for type code EXP01.
        String key = "btd-md-" + billTypeCode;

        // The cache is read twice; on a hit, the stored object is cast to JSONObject and no remote
        // call is made.
        if ( cacheManager.get( key ) != null ) {
            json = (JSONObject) cacheManager.get( key );
        }
        else {
            // 查询单据类型
            CommonResponse<BillTypeVO> billTypeResponse = billTypeApi.getByCode( billTypeCode );
            if ( billTypeResponse.isSuccess() ) {
                BillTypeVO billTypeVo = billTypeResponse.getData();

                logger.info( "调用元数据api参数：---------------" + billTypeVo.getMetadataId() );
                if ( billTypeVo.getMetadataId() != null ) {
                    CommonResponse<MdReferVO> referResponse = mdApi.queryMetadataById( billTypeVo.getMetadataId() );
                    if ( referResponse.isSuccess() ) {
                        MdReferVO vo = referResponse.getData();
                        json.put( "metadataId", billTypeVo.getMetadataId() );
                        json.put( "entityName", vo.getEntityName() );
                        json.put( "billTypeCode", billTypeVo.getBillCode() );
                        json.put( "databaseName", vo.getDatabaseName() );
                        json.put( "projectName", vo.getProjectName() );
                        json.put( "tableName", vo.getTableName() );
                        // 缓存数据
                        cacheManager.setex( key, json, 3000 );
                    }
                    else {
                        logger.info( "调用查询元数据服务异常：---------------" + referResponse.getMsg() );
                    }
                }
            }
        }
        // Empty when the bill type lookup fails, the type has no metadata id, or the metadata
        // query fails.
        return json;
    }

    /**
     * queryBillDetail 查询单据详情
     * 
     * @param billId 业务id
     * @param projectName 项目名称
     * @param entityName 实体名称
     * @param databaseName 数据库名称
     * @param tableName 表名
     * @param metadataId 元数据id
     * @param sourceType 应用来源
     * @param billTypeCode billTypeCode单据类型code
     * @return
     */
    public JSONObject queryBillDetail( Long billId, String projectName, String entityName, String databaseName, String tableName,
            Long metadataId, String sourceType, String billTypeCode ) {
        JSONObject result = new JSONObject();
        // 根据实体名称和项目名称获取对应的业务服务
        ICommonZatopBusinessService commonZatopBusinessService = obtainBusinessService( entityName, projectName );

        // 查询表的字段
        List<String> columnList = commenMapper.queryTableAttrList( databaseName, tableName );
        Map<String, String> columnMap = new HashMap<>();
        if ( columnList != null && columnList.size() > 0 ) {
            for ( String column : columnList ) {
                columnMap.put( column, column );
            }
        }

        JSONArray fields = new JSONArray(); // 主表数据
        // Stays an empty object if no attribute matches a column, and is then passed as-is to
        // addFields. Otherwise it refers to the object the mapper returned, while the fields are
        // built from dealBillData's result.
        JSONObject billData = new JSONObject(); // 主表原始数据
        CommonResponse<List<MdAttributeVO>> attributeResponse = mdAttributeApi.queryMainAttributeList( metadataId );
        // If the attribute query fails, no main-table fields are built. addFields, the child lists
        // and the attachments still run.
        if ( attributeResponse.isSuccess() ) {
            Map<String, MdAttributeVO> attributeMap = new HashMap<>();
            List<MdAttributeVO> mdAttributeVos = attributeResponse.getData();
            StringBuffer paramBuffer = new StringBuffer( "" );
            if ( mdAttributeVos != null && mdAttributeVos.size() > 0 ) {
                for ( MdAttributeVO mdAttributeVo : mdAttributeVos ) {
                    // Keyed by attribute name. Every attribute becomes an output field, including
                    // one with no matching column, whose value is then null.
                    attributeMap.put( mdAttributeVo.getAttributeName(), mdAttributeVo );

                    // 根据表的字段 过滤元数据的字段
                    if ( columnMap.containsKey( mdAttributeVo.getColumnName() ) ) {
                        // Builds a select list that aliases each column to its attribute name. For
                        // example, columns bill_no and amount for attributes billNo and amount
                        // give "`bill_no` as `billNo`,`amount` as `amount`,".
                        paramBuffer.append( "`" + mdAttributeVo.getColumnName() + "`" ).append( " as " )
                                .append( "`" + mdAttributeVo.getAttributeName() + "`" ).append( "," );
                    }
                }
                if ( StringUtils.isNotBlank( paramBuffer ) ) {
                    // Drops the trailing comma left by the loop.
                    String parameter = paramBuffer.substring( 0, paramBuffer.length() - 1 );
                    JSONObject jsonObject = commenMapper.queryBillDetail( databaseName, tableName, parameter, String.valueOf( billId ) );
                    billData = jsonObject;

                    // 业务服务对主表数据进行加工
                    jsonObject = commonZatopBusinessService.dealBillData( billId, jsonObject );
                    // Fields follow the HashMap order of attribute names, not the metadata order.
                    for ( String key : attributeMap.keySet() ) {
                        MdAttributeVO mdAttributeVO = attributeMap.get( key );
                        Object value = jsonObject.get( key );
                        JSONObject field = new JSONObject();
                        field.put( "id", key );
                        field.put( "name", mdAttributeVO.getDisplayName() );
                        // Null values skip all conversion and are emitted as null. Values that are
                        // already strings are left unchanged for every data type.
                        if ( jsonObject.get( key ) != null ) {
                            if ( "datetime".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                // SimpleDateFormat.format accepts a Date or a Number of epoch
                                // milliseconds and throws IllegalArgumentException for other
                                // types.
                                value = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( value );
                            }
                            else if ( "date".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                value = new SimpleDateFormat( "yyyy-MM-dd" ).format( value );
                            }
                            else if ( "long".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                // 判断参照编码是否为空，如果不为空，调用参照解析的方法来获取参照数据信息
                                if ( StringUtils.isNotBlank( mdAttributeVO.getReferCode() ) ) {
                                    try {
                                        JSONArray jArray = ReferObjectUtil.getReferEntityValue( value.toString(), mdAttributeVO.getReferCode() );
                                        if ( jArray != null && jArray.size() > 0 ) {
                                            JSONObject json = (JSONObject) jArray.get( 0 );
                                            value = json.get( "name" ) != null ? json.get( "name" ).toString() : "";
                                        }
                                    }
                                    catch ( Exception e ) {
                                    }
                                }
                            }
                            else if ( "decimal".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                // Only attributes declared with more than two decimal places are
                                // rounded. For example, decimalPlace 4 and value 12.3456 give the
                                // BigDecimal 12.35, while decimalPlace 2 or null leaves the value
                                // as read.
                                if ( mdAttributeVO.getDecimalPlace() != null && mdAttributeVO.getDecimalPlace().intValue() > 2 ) {
                                    // 保留两位小数，四舍五入
                                    BigDecimal bigValue = getBigDecimal( value );
                                    value = bigValue.setScale( 2, BigDecimal.ROUND_HALF_UP );
                                }
                            }
                            else if ( "float".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                if ( mdAttributeVO.getDecimalPlace() != null && mdAttributeVO.getDecimalPlace().intValue() > 2 ) {
                                    // 保留两位小数，四舍五入
                                    BigDecimal bigValue = getBigDecimal( value );
                                    BigDecimal bigDecimalAmt = bigValue.setScale( 2, BigDecimal.ROUND_HALF_UP ); // 四舍五入
                                    // The value is rounded twice because a float holding 3.14
                                    // converts to the BigDecimal 3.1400001049041748046875. For
                                    // example, 3.14159 rounds to 3.14, becomes that float, and the
                                    // second rounding and floatValue give the float 3.14 as the
                                    // field value.
                                    float i = bigDecimalAmt.floatValue();
                                    BigDecimal b = new BigDecimal( i );
                                    value = b.setScale( 2, BigDecimal.ROUND_HALF_UP ).floatValue();
                                }
                            }
                            else if ( "double".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                if ( mdAttributeVO.getDecimalPlace() != null && mdAttributeVO.getDecimalPlace().intValue() > 2 ) {
                                    // 保留两位小数，四舍五入
                                    BigDecimal bigValue = getBigDecimal( value );
                                    BigDecimal bigDecimalAmt = bigValue.setScale( 2, BigDecimal.ROUND_HALF_UP ); // 四舍五入
                                    // Same double rounding as the float branch, ending with a
                                    // Double instead of a Float.
                                    double i = bigDecimalAmt.doubleValue();
                                    BigDecimal b = new BigDecimal( i );
                                    value = b.setScale( 2, BigDecimal.ROUND_HALF_UP ).doubleValue();
                                }

                            }

                        }
                        
                        field.put( "value", value );
                        fields.add( field );
                    }

                }
            }
        }
        // 业务服务追加主表字段
        fields = commonZatopBusinessService.addFields( billId, billData, fields );
        result.put( "fields", fields );

        // 子表详情数据
        JSONArray lists = new JSONArray();
        // Child classes are metadata entities whose parent is this bill's metadata id. Each
        // becomes one entry in lists, even when it yields no items.
        CommonResponse<List<MdClassVO>> classChildrenResponse = mdClassApi.findAllByParentEntityId( metadataId );
        if ( classChildrenResponse.isSuccess() && classChildrenResponse.getData() != null && classChildrenResponse.getData().size() > 0 ) {
            List<MdClassVO> classChildren = classChildrenResponse.getData();
            for ( MdClassVO mdClassVO : classChildren ) {
                JSONObject list = new JSONObject();
                // listId is the child class's main attribute field, and listName is its display
                // name.
                list.put( "listId", mdClassVO.getMainAttributeField() );
                list.put( "listName", mdClassVO.getDisplayName() );

                JSONArray items = new JSONArray();

                // 查询子表字段
                List<String> columnChildrenList = commenMapper.queryTableAttrList( databaseName, mdClassVO.getTableName() );
                Map<String, String> columnChildrenMap = new HashMap<>();
                if ( columnChildrenList != null && columnChildrenList.size() > 0 ) {
                    for ( String column : columnChildrenList ) {
                        columnChildrenMap.put( column, column );
                    }
                }

                // Child attributes are listed by the child class id, not by the bill's metadata
                // id.
                CommonResponse<List<MdAttributeVO>> attributeChildrenResponse = mdAttributeApi.queryMainAttributeList( mdClassVO.getId() );
                if ( attributeChildrenResponse.isSuccess() ) {
                    Map<String, MdAttributeVO> attributeMap = new HashMap<>();
                    List<MdAttributeVO> mdAttributeVos = attributeChildrenResponse.getData();
                    StringBuffer paramBuffer = new StringBuffer( "" );
                    // Stays empty when no attribute is flagged as a foreign key, in which case an
                    // empty condition is passed to the mapper.
                    String param = "";
                    if ( mdAttributeVos != null && mdAttributeVos.size() > 0 ) {
                        for ( MdAttributeVO mdAttributeVo : mdAttributeVos ) {
                            attributeMap.put( mdAttributeVo.getAttributeName(), mdAttributeVo );

                            // 根据表的字段 过滤元数据的字段
                            if ( columnChildrenMap.containsKey( mdAttributeVo.getColumnName() ) ) {
                                paramBuffer.append( "`" + mdAttributeVo.getColumnName() + "`" ).append( " as " )
                                        .append( "`" + mdAttributeVo.getAttributeName() + "`" ).append( "," );
                            }

                            // 判断是否为外键
                            if ( mdAttributeVo.getForeignKeyFlag() ) {
                                // Row filter. For example, foreign-key column bill_id and bill id
                                // 1001 give "dr = 0 and bill_id=1001". If several attributes are
                                // flagged, the last one wins.
                                param = "dr = 0 and " + mdAttributeVo.getColumnName() + "=" + billId;
                            }

                        }
                        // If no attribute matches a child column, no rows are read and the entry
                        // keeps an empty items array.
                        if ( StringUtils.isNotBlank( paramBuffer ) ) {
                            String parameter = paramBuffer.substring( 0, paramBuffer.length() - 1 );

                            JSONArray childrenData = commenMapper.queryBillInfoByProperty( databaseName, mdClassVO.getTableName(),
                                    parameter, param );

                            // Per-entity hook that receives the child entity name and the raw
                            // rows. Each element of its return value is cast to JSONObject.
                            childrenData = commonZatopBusinessService.dealBillchldrenData( billId, mdClassVO.getEntityName(), childrenData );
                            for ( Object object : childrenData ) {
                                JSONObject jsonObject = (JSONObject) object;

                                JSONArray children = new JSONArray();
                                // Each row becomes an array of {id, name, value} objects, one per
                                // attribute, converted by the same rules as the main table.
                                for ( String key : attributeMap.keySet() ) {
                                    MdAttributeVO mdAttributeVO = attributeMap.get( key );
                                    Object value = jsonObject.get( key );
                                    JSONObject field = new JSONObject();
                                    field.put( "id", key );
                                    field.put( "name", mdAttributeVO.getDisplayName() );
                                    if ( jsonObject.get( key ) != null ) {
                                        if ( "datetime".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                            value = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( value );
                                        }
                                        else if ( "date".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                            value = new SimpleDateFormat( "yyyy-MM-dd" ).format( value );
                                        }

                                        else if ( "long".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                            // 判断参照编码是否为空，如果不为空，调用参照解析的方法来获取参照数据信息
                                            if ( StringUtils.isNotBlank( mdAttributeVO.getReferCode() ) ) {
                                                try {
                                                    JSONArray jArray = ReferObjectUtil.getReferEntityValue( value.toString(),
                                                            mdAttributeVO.getReferCode() );
                                                    if ( jArray != null && jArray.size() > 0 ) {
                                                        JSONObject json = (JSONObject) jArray.get( 0 );
                                                        value = json.get( "name" ) != null ? json.get( "name" ).toString() : "";
                                                    }
                                                }
                                                catch ( Exception e ) {
                                                }
                                            }
                                        }
                                        else if ( "decimal".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                            if ( mdAttributeVO.getDecimalPlace() != null && mdAttributeVO.getDecimalPlace().intValue() > 2 ) {

                                                // 保留两位小数，四舍五入
                                                BigDecimal bigValue = getBigDecimal( value );
                                                value = bigValue.setScale( 2, BigDecimal.ROUND_HALF_UP );
                                            }
                                        }
                                        else if ( "float".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                            if ( mdAttributeVO.getDecimalPlace() != null && mdAttributeVO.getDecimalPlace().intValue() > 2 ) {
                                                // 保留两位小数，四舍五入
                                                BigDecimal bigValue = getBigDecimal( value );
                                                BigDecimal bigDecimalAmt = bigValue.setScale( 2, BigDecimal.ROUND_HALF_UP ); // 四舍五入
                                                float i = bigDecimalAmt.floatValue();
                                                BigDecimal b = new BigDecimal( i );
                                                value = b.setScale( 2, BigDecimal.ROUND_HALF_UP ).floatValue();
                                            }
                                        }
                                        else if ( "double".equals( mdAttributeVO.getDataType() ) && !( value instanceof String ) ) {
                                            if ( mdAttributeVO.getDecimalPlace() != null && mdAttributeVO.getDecimalPlace().intValue() > 2 ) {

                                                // 保留两位小数，四舍五入
                                                BigDecimal bigValue = getBigDecimal( value );
                                                BigDecimal bigDecimalAmt = bigValue.setScale( 2, BigDecimal.ROUND_HALF_UP ); // 四舍五入
                                                double i = bigDecimalAmt.doubleValue();
                                                BigDecimal b = new BigDecimal( i );
                                                value = b.setScale( 2, BigDecimal.ROUND_HALF_UP ).doubleValue();
                                            }
                                        }
                                    }
                                    field.put( "value", value );
                                    children.add( field );
                                }
                                // items gets one such array per row, so items is an array of
                                // arrays.
                                items.add( children );
                            }
                        }

                    }
                }
                list.put( "items", items );
                lists.add( list );
            }
        }
        // 业务服务对子表数据进行加工
        lists = commonZatopBusinessService.dealBillChildrenData( billId, lists );
        result.put( "lists", lists );

        // 查询附件
        JSONArray attachments = new JSONArray();
        // Attachments are looked up by bill id, bill type code and source type, with null as the
        // last argument.
        CommonResponse<List<AttachmentVO>> attachmentResponse = attachmentApi.queryListBySourceId( billId, billTypeCode, sourceType, null );
        if ( attachmentResponse.isSuccess() && attachmentResponse.getData() != null && attachmentResponse.getData().size() > 0 ) {
            for ( AttachmentVO attachmentVO : attachmentResponse.getData() ) {
                JSONObject attachment = new JSONObject();
                attachment.put( "fileId", attachmentVO.getId() );
                attachment.put( "fileName", attachmentVO.getFileName() );
                String fileType = "";
                // fileType is the text after the last dot, e.g. "report.final.pdf" gives "pdf". A
                // name without a dot gives "".
                if ( attachmentVO.getFileName().contains( "." ) ) {
                    fileType = attachmentVO.getFileName().substring( attachmentVO.getFileName().lastIndexOf( "." ) + 1 );
                }
                attachment.put( "fileType", fileType );
                String fileUrl = fileUrlHost + attachmentVO.getFilePath();
                attachment.put( "fileUrl", fileUrl );
                attachment.put( "uploadUserId", attachmentVO.getCreateUserCode() );
                attachment.put( "uploadUserName", attachmentVO.getCreateUserName() );
                attachments.add( attachment );
            }
        }
        // 业务服务对附件数据进行加工
        attachments = commonZatopBusinessService.dealBillAttachmentsData( billId, billTypeCode, sourceType, attachments );
        result.put( "attachments", attachments );
        return result;
    }

    /**
     * Converts a value to BigDecimal. A BigDecimal is returned as-is and a String is parsed,
     * throwing NumberFormatException if it is not numeric. Other Numbers go through doubleValue,
     * so 0.1f becomes a long binary expansion rather than 0.1. null gives null, and any other type
     * throws ClassCastException.
     */
    public static BigDecimal getBigDecimal( Object value ) {
        BigDecimal ret = null;
        if ( value != null ) {
            if ( value instanceof BigDecimal ) {
                ret = (BigDecimal) value;
            }
            else if ( value instanceof String ) {
                ret = new BigDecimal( (String) value );
            }
            else if ( value instanceof Number ) {
                ret = new BigDecimal( ( (Number) value ).doubleValue() );
            }
            else {
                throw new ClassCastException( "Not possible to coerce [" + value + "] from class " + value.getClass() + " into a BigDecimal." );
            }
        }
        return ret;
    }

    /**
     * Lower-cases only the first character, e.g. "OrderZatop" gives "orderZatop". The input must
     * be non-empty because charAt(0) is read first.
     */
    public static String toLowerCaseFirstOne( String param ) {
        if ( Character.isLowerCase( param.charAt( 0 ) ) )
            return param;
        else
            return ( new StringBuilder() ).append( Character.toLowerCase( param.charAt( 0 ) ) ).append( param.substring( 1 ) ).toString();
    }

    /**
     * Builds the bean name from the entity and project names: every "Entity" becomes "Zatop", so
     * entityName "OrderEntity" and projectName "sales" give "sales-orderZatop". If that lookup
     * throws, the bean named defaultZatopBusinessService is used, and a failure there propagates.
     */
    private ICommonZatopBusinessService obtainBusinessService( String entityName, String projectName ) {
        String serviceName = toLowerCaseFirstOne( entityName.replace( "Entity", "Zatop" ) );
        serviceName = projectName + "-" + serviceName;
        ICommonZatopBusinessService businessService = null;
        try {
            businessService = ContextUtil.getBean( serviceName, ICommonZatopBusinessService.class );
        }
        catch ( Exception e ) {
            businessService = ContextUtil.getBean( "defaultZatopBusinessService", ICommonZatopBusinessService.class );
        }
        return businessService;
    }

}
