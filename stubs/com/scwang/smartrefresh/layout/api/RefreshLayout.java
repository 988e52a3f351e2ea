// 替身（stand-in）：SmartRefreshLayout 1.0.x
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's interface declares many layout control methods.
 */
public interface RefreshLayout {
}
