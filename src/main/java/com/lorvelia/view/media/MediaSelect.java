/*
 * Lazily creates and caches one shared MediaFacadeImp.
 */
package com.lorvelia.view.media;

public class MediaSelect {

    /**
     * Public, so callers can assign another MediaFacade, which getMediaFacade then returns.
     */
    public static MediaFacade mediaFacade;

    public static MediaFacade getMediaFacade(){
        if (mediaFacade == null){
            mediaFacade = new MediaFacadeImp();
        }
        return mediaFacade;
    }


}
