/*
 * Carries the suspended state of FindMissingSongIds.invoke, which has one suspension point,
 * keeping the songIds list for when it resumes.
 */
package app.data.song;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.valnodex.data.usecases.song.FindMissingSongIds",
   f = "FindMissingSongIds.kt",
   l = 10,
   m = "invoke"
)
public final class FindMissingSongIdsContinuation extends ContinuationImpl {
      public List songIds;
      public Object result;
      public int state;

      public final FindMissingSongIds owner;

      public FindMissingSongIdsContinuation(FindMissingSongIds completion, ContinuationImpl base) {
            super(base);
            this.owner = completion;
      }

      /**
       * Sets the sign bit of state to mark a resume. It then calls invoke again on owner with a
       * null list and this continuation.
       */
      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            this.state |= Integer.MIN_VALUE;
            return this.owner.invoke(null, this);
      }
}
