/*
 * Translates between a bill type code and its zatop counterpart; the two methods are inverses,
 * each swapping one known code.
 */
package com.lorlalio.zatopbpm.utils;

public class BillTypeCodeUtil {

    public static String toZatopBillTypeCode(String billTypeCode){
        String zatopBillTypeCode = billTypeCode;
        // The null check is required because switching on a null String throws
        // NullPointerException; null is returned as is.
        if (billTypeCode != null) {
            switch (billTypeCode){
                // Example: BT200622000000004 becomes BT200616000000004, while any other code falls
                // through the switch and is returned as given.
                case "BT200622000000004":
                    zatopBillTypeCode = "BT200616000000004";
                    break;
            }
        }
        return zatopBillTypeCode;
    };

    public static String toBillTypeCode(String zatopBillTypeCode){
        String billTypeCode = zatopBillTypeCode;
        if (billTypeCode != null) {
            switch (billTypeCode){
                case "BT200616000000004":
                    billTypeCode = "BT200622000000004";
                    break;
            }
        }
        return billTypeCode;
    }

}
