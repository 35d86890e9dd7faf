/*
 * Declares the app's own FileProvider subclass, which adds no behavior of its own.
 */
package cn.lanlenix.en.base;

import androidx.core.content.FileProvider;

public class SmmFileProvider extends FileProvider {
}
