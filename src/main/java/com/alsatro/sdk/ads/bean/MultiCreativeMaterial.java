/*
 * Carries what is needed to play up to two video offers back to back: for each offer, the winning
 * bid, its parsed VAST InLine and the parts picked out of it, the video's URL and local file, and
 * its price and duration, plus an end card per offer and one for the pair. Each setter stores only
 * its own field, and nothing derives or checks one field from another. So whoever fills it must
 * take firstLinear, firstVideoClicks, firstTrackingList and firstEndCard from the same InLine as
 * firstInLine, and likewise for the second offer. All fields are public, so readers may skip the
 * accessors.
 */
package com.alsatro.sdk.ads.bean;

import com.alsatro.sdk.common.proto.AdData;

import java.io.File;
import java.util.List;

/**
 * The creatives of a one- or two-offer video ad: per offer its bid, VAST InLine, video (URL and
 * downloaded file), clicks, tracking, price, duration (ms) and end card.
 */
public class MultiCreativeMaterial {

    /**
     * Each first* field describes the first offer and its second* twin the second; this class
     * never copies values between the two groups.
     */
    public AdData.BidResponse.SeatBid.Bid firstAd;
    public VAST.Ad.InLine firstInLine;
    public VAST.Ad.InLine.Creatives.Creative.Linear firstLinear;
    public String firstVideoUrl;
    /**
     * The downloaded copy of the video, null until set; nothing here ties it to firstVideoUrl or
     * checks that the file exists.
     */
    public File firstVideoFile;
    public VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks firstVideoClicks;
    /**
     * The setter stores the list by reference, so later changes to the list passed in show through
     * here.
     */
    public List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> firstTrackingList;
    /**
     * Stored as given; no currency, rounding or range check is applied here.
     */
    public double firstPrice;
    /**
     * Milliseconds, as an int; 0 until set.
     */
    public int firstDuration;
    public VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion firstEndCard;
    /**
     * The second offer's fields start as null or 0, and nothing in this class requires them to be
     * set.
     */
    public AdData.BidResponse.SeatBid.Bid secondAd;
    public VAST.Ad.InLine secondInLine;
    public VAST.Ad.InLine.Creatives.Creative.Linear secondLinear;
    public String secondVideoUrl;
    public File secondVideoFile;
    public VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks secondVideoClicks;
    public List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> secondTrackingList;
    public double secondPrice;
    public int secondDuration;
    public VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion secondEndCard;
    /** The end card shown after both offers. */
    public VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion dualEndCard;
    /**
     * An independent flag: nothing here sets it from the second* fields or checks it against them,
     * and getTotalDuration ignores it.
     */
    public boolean multi;

    public AdData.BidResponse.SeatBid.Bid getFirstAd() {
        return firstAd;
    }

    public void setFirstAd(AdData.BidResponse.SeatBid.Bid firstAd) {
        this.firstAd = firstAd;
    }

    public VAST.Ad.InLine getFirstInLine() {
        return firstInLine;
    }

    public void setFirstInLine(VAST.Ad.InLine firstInLine) {
        this.firstInLine = firstInLine;
    }

    public VAST.Ad.InLine.Creatives.Creative.Linear getFirstLinear() {
        return firstLinear;
    }

    public void setFirstLinear(VAST.Ad.InLine.Creatives.Creative.Linear firstLinear) {
        this.firstLinear = firstLinear;
    }

    public String getFirstVideoUrl() {
        return firstVideoUrl;
    }

    public void setFirstVideoUrl(String firstVideoUrl) {
        this.firstVideoUrl = firstVideoUrl;
    }

    public File getFirstVideoFile() {
        return firstVideoFile;
    }

    public void setFirstVideoFile(File firstVideoFile) {
        this.firstVideoFile = firstVideoFile;
    }

    public VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks getFirstVideoClicks() {
        return firstVideoClicks;
    }

    public void setFirstVideoClicks(VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks firstVideoClicks) {
        this.firstVideoClicks = firstVideoClicks;
    }

    public List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> getFirstTrackingList() {
        return firstTrackingList;
    }

    public void setFirstTrackingList(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> firstTrackingList) {
        this.firstTrackingList = firstTrackingList;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public int getFirstDuration() {
        return firstDuration;
    }

    public void setFirstDuration(int firstDuration) {
        this.firstDuration = firstDuration;
    }

    public VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion getFirstEndCard() {
        return firstEndCard;
    }

    public void setFirstEndCard(VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion firstEndCard) {
        this.firstEndCard = firstEndCard;
    }

    public AdData.BidResponse.SeatBid.Bid getSecondAd() {
        return secondAd;
    }

    public void setSecondAd(AdData.BidResponse.SeatBid.Bid secondAd) {
        this.secondAd = secondAd;
    }

    public VAST.Ad.InLine getSecondInLine() {
        return secondInLine;
    }

    public void setSecondInLine(VAST.Ad.InLine secondInLine) {
        this.secondInLine = secondInLine;
    }

    /**
     * secondLinear, secondEndCard and dualEndCard have setters only, so they are read through
     * their public fields.
     */
    public void setSecondLinear(VAST.Ad.InLine.Creatives.Creative.Linear secondLinear) {
        this.secondLinear = secondLinear;
    }

    public String getSecondVideoUrl() {
        return secondVideoUrl;
    }

    public void setSecondVideoUrl(String secondVideoUrl) {
        this.secondVideoUrl = secondVideoUrl;
    }

    public File getSecondVideoFile() {
        return secondVideoFile;
    }

    public void setSecondVideoFile(File secondVideoFile) {
        this.secondVideoFile = secondVideoFile;
    }

    public VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks getSecondVideoClicks() {
        return secondVideoClicks;
    }

    public void setSecondVideoClicks(VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks secondVideoClicks) {
        this.secondVideoClicks = secondVideoClicks;
    }

    public List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> getSecondTrackingList() {
        return secondTrackingList;
    }

    public void setSecondTrackingList(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> secondTrackingList) {
        this.secondTrackingList = secondTrackingList;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(double secondPrice) {
        this.secondPrice = secondPrice;
    }

    public int getSecondDuration() {
        return secondDuration;
    }

    public void setSecondDuration(int secondDuration) {
        this.secondDuration = secondDuration;
    }

    public void setSecondEndCard(VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion secondEndCard) {
        this.secondEndCard = secondEndCard;
    }

    public void setDualEndCard(VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion dualEndCard) {
        this.dualEndCard = dualEndCard;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    /**
     * Both offers' durations, in ms.
     */
    public int getTotalDuration() {
        // Adds the two durations without looking at multi; for example, 15000 and 30000 give
        // 45000, and with no second offer set secondDuration is 0, so the total equals
        // firstDuration.
        return firstDuration + secondDuration;
    }
}
