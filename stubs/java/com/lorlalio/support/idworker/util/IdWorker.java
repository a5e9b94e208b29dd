// Stand-in for the maker's platform: its id generator, handed on to MyBatis-Plus's IdWorker.
package com.lorlalio.support.idworker.util;

public class IdWorker {

    public static long getId() {
        return com.baomidou.mybatisplus.core.toolkit.IdWorker.getId();
    }
}
