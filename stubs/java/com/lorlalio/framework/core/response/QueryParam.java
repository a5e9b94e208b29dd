// Stand-in for the maker's platform: its generic query parameter, only named in a signature here.
package com.lorlalio.framework.core.response;

public class QueryParam {
}
