/*
 * Holds a process-wide set of tag strings that callers add and remove through static methods and
 * drain with takeTags. The set is a CopyOnWriteArraySet, so several threads can add, remove and
 * drain tags without an external lock, and each drain hands over a copy of what it takes.
 */
package app.news.support;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.JvmStatic;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

@StabilityInferred(
   parameters = 0
)
public final class TagRegistry {
   @NonNull
   public static final TagRegistry INSTANCE = new TagRegistry();
   @NonNull
   public static final CopyOnWriteArraySet<String> tags = new CopyOnWriteArraySet<>();
   public static final int $stable = 8;

   @JvmStatic
   public static final void addTag(@Nullable String tag) {
      // Null and empty tags are dropped, so the set never holds them.
      if (tag != null && tag.length() != 0) {
         tags.add(tag);
      }
   }

   @JvmStatic
   public static final void removeTag(@Nullable String tag) {
      if (tag != null && tag.length() != 0) {
         tags.remove(tag);
      }
   }

   /**
    * Returns every tag collected so far and empties the registry. When already empty, it returns
    * SetsKt.k() without clearing.
    */
   @JvmStatic
   @NonNull
   public static final Set<String> takeTags() {
      if (tags.isEmpty()) {
         return SetsKt.emptySet();
      } else {
         // The snapshot is taken first and only its members are then removed, so a tag added
         // between the two steps stays for the next call instead of being lost.
         HashSet<String> set = CollectionsKt.toHashSet(tags);
         tags.removeAll(set);
         return set;
      }
   }
}
