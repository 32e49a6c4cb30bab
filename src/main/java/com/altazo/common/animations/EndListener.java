package com.altazo.common.animations;

import android.animation.Animator;

/**
 * Animation end listener that allows callbacks to be handled as a generic helper method instead of having to implement each
 * AnimatorListener function as required by the library. Handles on end and on cancel by default unless otherwise specified in constructor.
 */
public class EndListener implements Animator.AnimatorListener
{
    private OnAnimationEndListener listener;
    /**
     * Defaults to true, so the one-argument constructor also reports a cancelled animation as
     * ended.
     */
    private boolean callOnCancel = true;
    private boolean cancelReported = false;

    public EndListener(OnAnimationEndListener listener)
    {
        this.listener = listener;
    }

    public EndListener(OnAnimationEndListener listener, boolean callOnCancel)
    {
        this.listener = listener;
        this.callOnCancel = callOnCancel;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        // Not used
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (cancelReported)
        {
            cancelReported = false;
            return;
        }
        if (listener != null)
        {
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        // A cancel goes to the same end callback. Animator also calls onAnimationEnd after
        // onAnimationCancel, so with this flag set the end notification that follows a cancel is
        // skipped.
        if (callOnCancel)
        {
            cancelReported = true;
            if (listener != null)
            {
                listener.onAnimationEnd(animation);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
        // Not used
    }

    public interface OnAnimationEndListener
    {
        void onAnimationEnd(Animator animation);
    }
}
