/*
 * Converts Support objects to SupportElement and back by copying the id, timestamp, user name,
 * device name, cloud name and log file list field by field. Each list method builds a new
 * ArrayList sized to its input and converts the items one by one through the single-item method.
 * Log file lists go through the protected helpers, which copy filename, size and last-modified. At
 * every level a null input gives a null output, and a null item inside a list becomes a null entry
 * rather than being dropped.
 */
package com.zallavia.support.element;

import com.zallavia.support.domain.LogFileInfo;
import com.zallavia.support.domain.Support;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so it can be injected wherever SupportMapper is asked for.
 */
@Component
public class SupportMapperImpl implements SupportMapper {

    @Override
    public SupportElement toPackElement(Support support) {
        // A null Support maps to null instead of an empty element, so callers must null-check the
        // result.
        if ( support == null ) {
            return null;
        }

        SupportElement supportElement = new SupportElement();

        supportElement.setId( support.getId() );
        supportElement.setTimeStamp( support.getTimeStamp() );
        supportElement.setUserName( support.getUserName() );
        supportElement.setDeviceName( support.getDeviceName() );
        supportElement.setCloudName( support.getCloudName() );
        // The log file list is rebuilt item by item into a new list, so adding to or removing from
        // the returned list does not touch the Support's list.
        supportElement.setLogFiles( logFileInfoListToLogFileInfoElementList( support.getLogFiles() ) );

        return supportElement;
    }

    @Override
    public List<SupportElement> toPackElementList(List<Support> supports) {
        if ( supports == null ) {
            return null;
        }

        // The list is sized to the input, and order is kept; three Supports give three elements in
        // the same order, with a null Support giving a null entry.
        List<SupportElement> list = new ArrayList<SupportElement>( supports.size() );
        for ( Support support : supports ) {
            list.add( toPackElement( support ) );
        }

        return list;
    }

    @Override
    public Support toPack(SupportElement supportElement) {
        if ( supportElement == null ) {
            return null;
        }

        Support support = new Support();

        support.setId( supportElement.getId() );
        // A null log file list on the element stays null on the Support rather than becoming
        // empty.
        support.setLogFiles( logFileInfoElementListToLogFileInfoList( supportElement.getLogFiles() ) );
        support.setUserName( supportElement.getUserName() );
        support.setDeviceName( supportElement.getDeviceName() );
        support.setTimeStamp( supportElement.getTimeStamp() );
        support.setCloudName( supportElement.getCloudName() );

        return support;
    }

    @Override
    public List<Support> toPackList(List<SupportElement> supportElements) {
        if ( supportElements == null ) {
            return null;
        }

        // This has the same shape as toPackElementList: one Support per input element, in the same
        // order, with null entries kept as null.
        List<Support> list = new ArrayList<Support>( supportElements.size() );
        for ( SupportElement supportElement : supportElements ) {
            list.add( toPack( supportElement ) );
        }

        return list;
    }

    /**
     * Builds a fresh LogFileInfoElement from the three copied values, so the result is a separate
     * object from its input.
     */
    protected LogFileInfoElement logFileInfoToLogFileInfoElement(LogFileInfo logFileInfo) {
        if ( logFileInfo == null ) {
            return null;
        }

        LogFileInfoElement logFileInfoElement = new LogFileInfoElement();

        logFileInfoElement.setFilename( logFileInfo.getFilename() );
        logFileInfoElement.setSize( logFileInfo.getSize() );
        logFileInfoElement.setLastModified( logFileInfo.getLastModified() );

        return logFileInfoElement;
    }

    protected List<LogFileInfoElement> logFileInfoListToLogFileInfoElementList(List<LogFileInfo> list) {
        if ( list == null ) {
            return null;
        }

        // The list is named list1 to avoid clashing with the parameter; the input list is only
        // read, never modified.
        List<LogFileInfoElement> list1 = new ArrayList<LogFileInfoElement>( list.size() );
        for ( LogFileInfo logFileInfo : list ) {
            list1.add( logFileInfoToLogFileInfoElement( logFileInfo ) );
        }

        return list1;
    }

    protected LogFileInfo logFileInfoElementToLogFileInfo(LogFileInfoElement logFileInfoElement) {
        if ( logFileInfoElement == null ) {
            return null;
        }

        LogFileInfo logFileInfo = new LogFileInfo();

        logFileInfo.setFilename( logFileInfoElement.getFilename() );
        logFileInfo.setSize( logFileInfoElement.getSize() );
        logFileInfo.setLastModified( logFileInfoElement.getLastModified() );

        return logFileInfo;
    }

    /**
     * This mirrors the helper above and is used by toPack; a null list gives null, and null
     * entries stay null.
     */
    protected List<LogFileInfo> logFileInfoElementListToLogFileInfoList(List<LogFileInfoElement> list) {
        if ( list == null ) {
            return null;
        }

        List<LogFileInfo> list1 = new ArrayList<LogFileInfo>( list.size() );
        for ( LogFileInfoElement logFileInfoElement : list ) {
            list1.add( logFileInfoElementToLogFileInfo( logFileInfoElement ) );
        }

        return list1;
    }
}
