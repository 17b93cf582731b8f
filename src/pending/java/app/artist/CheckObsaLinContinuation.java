/*
 * Continuation that keeps checkForDownloadedObsaLin's working state across a suspension. Its
 * fields hold the two lists and the label between steps, and invokeSuspend re-enters the view
 * model method with this object so that it resumes where it stopped.
 */
package app.artist;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.details.artist_detail.ArtistDetailViewModel", f = "ArtistDetailViewModel.kt", l = {291}, m = "checkForDownloadedObsaLin")
public final class CheckObsaLinContinuation extends ContinuationImpl {
    // These lists keep the method's local values while it is suspended.
    public ArrayList downloadedVideos;
    public ArrayList obsaLin;
    public int label;

    public final ArtistDetailViewModel viewModel;
    public Object result;

    public CheckObsaLinContinuation(ArtistDetailViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the first argument; the method reads its state from this
        // continuation instead.
        return this.viewModel.checkForDownloadedObsaLin(null, this);
    }
}
