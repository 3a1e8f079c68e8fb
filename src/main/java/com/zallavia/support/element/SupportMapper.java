/*
 * Declares MapStruct conversions between Support and SupportElement, for single objects and for
 * lists, exposed as a Spring bean through componentModel "spring".
 */
package com.zallavia.support.element;

import com.zallavia.support.domain.Support;

import java.util.List;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface SupportMapper {

    SupportElement toPackElement(Support support);
    List<SupportElement> toPackElementList(List<Support> supports);
    Support toPack(SupportElement supportElement);
    List<Support> toPackList(List<SupportElement> supportElements);
    
}
