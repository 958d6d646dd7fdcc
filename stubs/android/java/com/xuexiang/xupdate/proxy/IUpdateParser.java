// Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateParser: the app reads the version answer.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    /** The update the answer describes; null or hasUpdate false when there is none. */
    UpdateEntity parseJson(String json) throws Exception;
}
