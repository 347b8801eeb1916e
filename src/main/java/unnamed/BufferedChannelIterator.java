/*
 * Iterates a buffered channel by reserving receive cells one index at a time. hasNext2 claims the
 * next receiver index, finds the segment and cell for it, and stores either the received element
 * or the closed marker in state; next hands that value out and resets state. When no element is
 * ready, the iterator registers itself in the cell and suspends on a cancellable continuation,
 * which is resumed with true, false or the close cause. state and waiter are shared by hasNext2,
 * next and onChanged, so each next call must follow a hasNext2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class BufferedChannelIterator implements ItemChangeListener {
  /**
   * Continuation of a suspended hasNext2; set only while this iterator is parked in a cell, and
   * cleared once an element or the close is delivered.
   */
  public CancellableContinuation waiter;
  public final ChannelImpl channel;
  /**
   * NO_RECEIVE_RESULT before hasNext2, the received element after it succeeds, or the closed
   * marker once the channel is closed for receive.
   */
  public Object state;

  public BufferedChannelIterator(ChannelImpl channel) {
    this.channel = channel;
    state = ChannelSymbols.NO_RECEIVE_RESULT;
  }

  @Override
  public final void onChanged(SegmentNode segment, int index) {
    CancellableContinuation waiter = this.waiter;
    if (waiter != null) {
      waiter.onChanged(segment, index);
    }
  }

  public final Object hasNext2(Continuation3 continuation) {
    try {
      Object state = this.state;
      Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
      boolean hasNext = true;
      // A stored element is kept until next takes it, so repeated hasNext2 calls return true
      // without claiming another cell; only the empty and closed states start a new receive.
      if (state == noResult || state == ChannelSymbols.getCHANNEL_CLOSED()) {
        AtomicReferenceFieldUpdater updater = ChannelImpl.receiveSegmentUpdater();
        ChannelImpl channel = this.channel;
        ChannelSegment segment = (ChannelSegment) updater.get(channel);
        while (true) {
          if (channel.isClosedForReceive()) {
            this.state = ChannelSymbols.getCHANNEL_CLOSED();
            Throwable closeCause = channel.getCloseCause();
            if (closeCause != null) {
              int recoveryMode = StackTraceRecovery.recoveryMode;
              // A channel closed with a cause makes hasNext2 throw that cause instead of returning
              // false.
              throw closeCause;
            }
            hasNext = false;
            break;
          }
          // Each attempt reserves a fresh index; for example, with a segment size of 32, index 70
          // maps to segment 2, cell 6.
          long index = ChannelImpl.receiversUpdater().getAndIncrement(channel);
          long segmentSize = ChannelSymbols.SEGMENT_SIZE;
          long segmentId = index / segmentSize;
          int cell = (int) (index % segmentSize);
          ChannelSegment current;
          if (segment.id != segmentId) {
            current = channel.findSegment(segmentId, segment);
            // When no segment is found for that id, the reserved index is abandoned and the loop
            // reserves the next one.
            if (current == null) {
              continue;
            }
          } else {
            current = segment;
          }
          Object result = channel.updateCellReceive(current, cell, index, null);
          Symbol suspend = ChannelSymbols.SUSPEND;
          if (result != suspend) {
            Symbol failed = ChannelSymbols.FAILED;
            // FAILED means the cell gave no element; the previous segment is cleaned only when
            // senders have already passed this index, and the loop retries from the current
            // segment.
            if (result == failed) {
              if (index < channel.getSendersCounter$kotlinx_coroutines_core()) {
                current.cleanPrev();
              }
              segment = current;
              continue;
            }
            if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
              // No element yet: register this iterator as the waiter and suspend.
              ChannelImpl channel2 = this.channel;
              CancellableContinuation continuation2 = ArrayChecks.getOrCreateCancellable(CoroutineIntrinsics.intercepted(continuation));
              suspended: {
                try {
                  // waiter is set before this iterator is offered to the cell, so onChanged and
                  // the resumes below find the continuation.
                  this.waiter = continuation2;
                  Object result2 = channel2.updateCellReceive(current, cell, index, this);
                  if (result2 == suspend) {
                    this.onChanged(current, cell);
                  } else {
                    if (result2 == failed) {
                      if (index < channel2.getSendersCounter$kotlinx_coroutines_core()) {
                        current.cleanPrev();
                      }
                      ChannelSegment segment2 = (ChannelSegment) ChannelImpl.receiveSegmentUpdater().get(channel2);
                      // Mirrors the outer loop but offers this iterator to each cell, and resumes
                      // the continuation directly with false or the close cause once the channel
                      // closes.
                      while (true) {
                        if (channel2.isClosedForReceive()) {
                          CancellableContinuation waiter = this.waiter;
                          this.waiter = null;
                          this.state = ChannelSymbols.getCHANNEL_CLOSED();
                          Throwable closeCause = channel.getCloseCause();
                          if (closeCause == null) {
                            waiter.resumeWith(Boolean.FALSE);
                            break suspended;
                          }
                          waiter.resumeWith(new FailureResult(closeCause));
                          break suspended;
                        }
                        long index2 = ChannelImpl.receiversUpdater().getAndIncrement(channel2);
                        long segmentSize2 = ChannelSymbols.SEGMENT_SIZE;
                        long segmentId2 = index2 / segmentSize2;
                        int cell2 = (int) (index2 % segmentSize2);
                        if (segment2.id != segmentId2) {
                          ChannelSegment found = channel2.findSegment(segmentId2, segment2);
                          if (found == null) {
                            continue;
                          }
                          segment2 = found;
                        }
                        Object result3 = channel2.updateCellReceive(segment2, cell2, index2, this);
                        if (result3 == ChannelSymbols.SUSPEND) {
                          this.onChanged(segment2, cell2);
                          break suspended;
                        }
                        if (result3 == ChannelSymbols.FAILED) {
                          if (index2 < channel2.getSendersCounter$kotlinx_coroutines_core()) {
                            segment2.cleanPrev();
                          }
                          continue;
                        }
                        if (result3 == ChannelSymbols.SUSPEND_NO_WAITER) {
                          // A waiter has already been supplied, so a no-waiter result is treated
                          // as impossible here.
                          throw new IllegalStateException("unexpected");
                        }
                        segment2.cleanPrev();
                        this.state = result3;
                        this.waiter = null;
                        break;
                      }
                    } else {
                      current.cleanPrev();
                      this.state = result2;
                      this.waiter = null;
                    }
                    // Reached only after an element was stored in state, so the suspended caller
                    // resumes with true.
                    continuation2.resume(Boolean.TRUE, null);
                  }
                } catch (Throwable t) {
                  continuation2.release();
                  throw t;
                }
              }
              // Either the value already resumed or the suspension marker, which the caller's
              // coroutine machinery acts on.
              Object suspendResult = continuation2.getResult();
              CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
              return suspendResult;
            }
            current.cleanPrev();
            this.state = result;
            break;
          }
          MultiHandler.throwIllegalState("unreachable");
          return null;
        }
      }
      return hasNext;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public final Object next() {
    try {
      Object state = this.state;
      Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
      if (state != noResult) {
        // state is reset before returning, so a second next without another hasNext2 fails with an
        // illegal-state error.
        this.state = noResult;
        if (state == ChannelSymbols.getCHANNEL_CLOSED()) {
          // On a closed channel, next throws the channel's receive exception instead of returning
          // a value.
          Throwable receiveException = ChannelImpl.receiveException(this.channel);
          int recoveryMode = StackTraceRecovery.recoveryMode;
          throw receiveException;
        }
        return state;
      } else {
        MultiHandler.throwIllegalState("`hasNext()` has not been invoked");
        return null;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
