/*
 * Holds a parsed VAST response as a tree of plain objects: VAST holds one Ad, which points either
 * to an InLine carrying the creatives or to a Wrapper naming the next VAST document. An InLine
 * breaks down into Creatives, then Creative, then a Linear (media files, tracking events, clicks)
 * and CompanionAds (a single Companion). Nothing here parses or validates; a parser fills the tree
 * through the setters and add methods. Every list is created empty and, except creativeList, is
 * final, so its getter never returns null, while every nested object starts null and must be
 * checked at each level. The toString methods chain downward for logging.
 */
package com.alsatro.sdk.ads.bean;

import com.alsatro.sdk.omsdk.OMParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed VAST document: one Ad, which is an InLine (the creatives) or a Wrapper (a link to
 * another VAST document).
 */
public class VAST {

    /**
     * The version string is stored as given; it has no getter, so readers use the field.
     */
    public String VASTVersion;
    /**
     * Only one Ad is held; a later setAd replaces the earlier one.
     */
    public Ad ad;

    public void setVASTVersion(String VASTVersion) {
        this.VASTVersion = VASTVersion;
    }

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public String toString() {
        // Prints through Ad.toString and then InLine.toString, which shows a creative count rather
        // than the creative tree.
        return "VAST{version=" + VASTVersion + ", ad=" + ad + '}';
    }

    public static class Ad {

        /**
         * inLine and wrapper are separate fields, and nothing here keeps them exclusive; callers
         * tell the two kinds apart by which one is non-null.
         */
        public String id;
        public InLine inLine;
        public Wrapper wrapper;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public InLine getInLine() {
            return inLine;
        }

        public void setInLine(InLine inLine) {
            this.inLine = inLine;
        }

        public Wrapper getWrapper() {
            return wrapper;
        }

        public void setWrapper(Wrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public String toString() {
            return "Ad{id=" + id + ", inLine=" + inLine + ", wrapper=" + wrapper + '}';
        }

        /**
         * A Wrapper has no creatives; it carries the next document's URI plus the impression and
         * error URLs gathered at this level.
         */
        public static class Wrapper {

            public String adSystem;
            public String vastAdTagURI;
            /**
             * Impression URLs in the order added; null and duplicate entries are kept exactly as
             * passed.
             */
            public final List<String> impList = new ArrayList<>();
            /**
             * Filled only by addError and has no getter, so it is read through the field.
             */
            public final List<String> errorList = new ArrayList<>();

            public void setAdSystem(String adSystem) {
                this.adSystem = adSystem;
            }

            public void addImpression(String url) {
                impList.add(url);
            }

            public List<String> getImpList() {
                return impList;
            }

            public void addError(String url) {
                errorList.add(url);
            }

            public String getVastAdTagURI() {
                return vastAdTagURI;
            }

            public void setVastAdTagURI(String vastAdTagURI) {
                this.vastAdTagURI = vastAdTagURI;
            }

            @Override
            public String toString() {
                // errorList is left out of the printed text.
                return "Wrapper{adSystem=" + adSystem + ", vastAdTagURI=" + vastAdTagURI + ", impList=" + impList + '}';
            }
        }

        public static class InLine {

            public String adSystem;
            public String adTitle;
            public String description;
            /**
             * Impressions in the order addImpression received them; being final, the list itself
             * is never replaced.
             */
            public final List<String> impList = new ArrayList<>();
            public Creatives creatives;
            /**
             * OMParams attached through setParams; null until set.
             */
            public OMParams params;

            public void setAdSystem(String adSystem) {
                this.adSystem = adSystem;
            }

            public void addImpression(String url) {
                impList.add(url);
            }

            public List<String> getImpList() {
                return impList;
            }

            public String getAdTitle() {
                return adTitle;
            }

            public void setAdTitle(String adTitle) {
                this.adTitle = adTitle;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Creatives getCreatives() {
                return creatives;
            }

            public void setCreatives(Creatives creatives) {
                this.creatives = creatives;
            }

            public OMParams getParams() {
                return params;
            }

            public void setParams(OMParams params) {
                this.params = params;
            }

            @Override
            public String toString() {
                return "InLine{adSystem=" + adSystem + ", adTitle=" + adTitle + ", impList=" + impList
                    + ", creatives=" + (creatives == null ? 0 : creatives.creativeList.size()) + ", params=" + params + '}';
            }

            public static class Creatives {

                /**
                 * Unlike the other lists, this one is not final: setCreativeList swaps in the
                 * caller's own list object, which is then shared rather than copied.
                 */
                public List<Creative> creativeList = new ArrayList<>();

                public List<Creative> getCreativeList() {
                    return creativeList;
                }

                public void setCreativeList(List<Creative> creativeList) {
                    this.creativeList = creativeList;
                }

                public static class Creative {

                    /**
                     * A Creative may carry a Linear, CompanionAds or both, and either may be null.
                     */
                    public Linear linear;
                    public CompanionAds companionAds;

                    public Linear getLinear() {
                        return linear;
                    }

                    public void setLinear(Linear linear) {
                        this.linear = linear;
                    }

                    public CompanionAds getCompanionAds() {
                        return companionAds;
                    }

                    public void setCompanionAds(CompanionAds companionAds) {
                        this.companionAds = companionAds;
                    }

                    public static class Linear {

                        /**
                         * The three parts each start null and are set independently of one
                         * another.
                         */
                        public MediaFiles mediaFiles;
                        public TrackingEvents trackingEvents;
                        public VideoClicks videoClicks;

                        public MediaFiles getMediaFiles() {
                            return mediaFiles;
                        }

                        public void setMediaFiles(MediaFiles mediaFiles) {
                            this.mediaFiles = mediaFiles;
                        }

                        public TrackingEvents getTrackingEvents() {
                            return trackingEvents;
                        }

                        public void setTrackingEvents(TrackingEvents trackingEvents) {
                            this.trackingEvents = trackingEvents;
                        }

                        public VideoClicks getVideoClicks() {
                            return videoClicks;
                        }

                        public void setVideoClicks(VideoClicks videoClicks) {
                            this.videoClicks = videoClicks;
                        }

                        public static class MediaFiles {

                            /**
                             * Holds one entry per rendition of the video, in the order added;
                             * picking among them is left to the caller.
                             */
                            public final List<MediaFile> mediaFileList = new ArrayList<>();

                            public List<MediaFile> getMediaFileList() {
                                return mediaFileList;
                            }

                            public static class MediaFile {

                                /**
                                 * The VAST MediaFile type attribute, a MIME type such as
                                 * video/mp4.
                                 */
                                public String type;
                                public String videoUrl;

                                public String getType() {
                                    return type;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public String getVideoUrl() {
                                    return videoUrl;
                                }

                                public void setVideoUrl(String videoUrl) {
                                    this.videoUrl = videoUrl;
                                }
                            }
                        }

                        public static class TrackingEvents {

                            public final List<Tracking> trackingList = new ArrayList<>();

                            public List<Tracking> getTrackingList() {
                                return trackingList;
                            }

                            public static class Tracking {

                                /**
                                 * A VAST tracking event name, for example start, firstQuartile or
                                 * complete, paired with the URL to request when it fires; one
                                 * event may appear in several entries.
                                 */
                                public String event;
                                public String url;

                                public String getEvent() {
                                    return event;
                                }

                                public void setEvent(String event) {
                                    this.event = event;
                                }

                                public String getUrl() {
                                    return url;
                                }

                                public void setUrl(String url) {
                                    this.url = url;
                                }
                            }
                        }

                        public static class VideoClicks {

                            /**
                             * clickThrough is the single landing URL, while clickTrackingList may
                             * hold many URLs, all reported for one click.
                             */
                            public String clickThrough;
                            public final List<String> clickTrackingList = new ArrayList<>();

                            public String getClickThrough() {
                                return clickThrough;
                            }

                            public void setClickThrough(String clickThrough) {
                                this.clickThrough = clickThrough;
                            }

                            public List<String> getClickTrackingList() {
                                return clickTrackingList;
                            }
                        }
                    }

                    public static class CompanionAds {

                        /**
                         * Only one Companion is kept; setCompanion replaces any earlier one.
                         */
                        public Companion companion;

                        public Companion getCompanion() {
                            return companion;
                        }

                        public void setCompanion(Companion companion) {
                            this.companion = companion;
                        }

                        public static class Companion {

                            /**
                             * staticResource and htmlResource are independent; either, both or
                             * neither may be set.
                             */
                            public String staticResource;
                            public String htmlResource;
                            /**
                             * Has a getter but no setter, so it is written through the field.
                             */
                            public String companionClickTracking;
                            /**
                             * Uses the Companion's own TrackingEvents type declared below, not
                             * Linear.TrackingEvents, so the two kinds of list are not
                             * interchangeable; MultiCreativeMaterial holds the Linear kind.
                             */
                            public TrackingEvents trackingEvents;

                            public String getStaticResource() {
                                return staticResource;
                            }

                            public void setStaticResource(String staticResource) {
                                this.staticResource = staticResource;
                            }

                            public String getHtmlResource() {
                                return htmlResource;
                            }

                            public void setHtmlResource(String htmlResource) {
                                this.htmlResource = htmlResource;
                            }

                            public String getCompanionClickTracking() {
                                return companionClickTracking;
                            }

                            public TrackingEvents getTrackingEvents() {
                                return trackingEvents;
                            }

                            public void setTrackingEvents(TrackingEvents trackingEvents) {
                                this.trackingEvents = trackingEvents;
                            }

                            public static class TrackingEvents {

                                public final List<Tracking> trackingList = new ArrayList<>();

                                public List<Tracking> getTrackingList() {
                                    return trackingList;
                                }

                                public static class Tracking {

                                    public String event;
                                    /**
                                     * Tracking has getters but no setters, so event and url are
                                     * filled directly.
                                     */
                                    public String url;

                                    public String getEvent() {
                                        return event;
                                    }

                                    public String getUrl() {
                                        return url;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
