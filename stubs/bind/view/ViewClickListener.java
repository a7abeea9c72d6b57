// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling bind.view.ViewClickListener.
package bind.view;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
