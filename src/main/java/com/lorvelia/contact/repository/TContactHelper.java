package com.lorvelia.contact.repository;

import com.lorvelia.supreme.sdk.utils.AppContext;

/**
 * Hands out the one contact repository, over the contact database of the application.
 */
public class TContactHelper {
    private static volatile ContactRepository repository;

    public static ContactRepository getRepository() {
        if (repository == null) {
            synchronized (TContactHelper.class) {
                if (repository == null) {
                    ContactDatabase database = ContactDatabase.getInstance(AppContext.getContext());
                    repository = new ContactRepository(database.contactDao(), database.organizationDao(), database.categoryDao());
                }
            }
        }
        return repository;
    }
}
