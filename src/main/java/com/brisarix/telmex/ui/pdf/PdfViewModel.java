package com.brisarix.telmex.ui.pdf;

import com.brisarix.telmex.data.PdfRepository;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;

import java.io.File;

public class PdfViewModel extends BaseViewModel<PdfRepository> {

    public PdfViewModel(PdfRepository repository) {
        super(repository);
    }

    /**
     * Observable.just reads the path when this method is called, not on subscription. RxJava 2
     * rejects a null path with a NullPointerException.
     */
    public Observable<File> getPdfFile() {
        return Observable.just(repository.getPdfPath());
    }

    /** The id the analytics events carry: the line or e-mail the session was opened with. */
    public String a() {
        return repository.getSessionUsername();
    }
}
