package contactform;

import androidx.lifecycle.MutableLiveData;

/**
 * The contact form's fields as its screen fills them in: the sender's email and name, the subject, the text and
 * whether the privacy policy was accepted.
 */
public class ContactFormModel {

    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> subject = new MutableLiveData<>();
    private final MutableLiveData<String> text = new MutableLiveData<>();
    private final MutableLiveData<Boolean> privacyAccepted = new MutableLiveData<>(false);

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getSubject() {
        return subject;
    }

    public MutableLiveData<String> getText() {
        return text;
    }

    public MutableLiveData<Boolean> getPrivacyAccepted() {
        return privacyAccepted;
    }
}
