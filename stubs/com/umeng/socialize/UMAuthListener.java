// Stand-in for Umeng share's UMAuthListener (com.umeng.socialize): the app passes none (null).
package com.umeng.socialize;

public interface UMAuthListener {
}
