/*
 * Record holding one attribute's name, type, level and optional count of unique values.
 */
package com.torneno.processminingclient.result;

import com.torneno.processminingclient.generated.model.ApiV3LogsLogIdAttributeTypesGet200ResponseInner;

public record AttributeTypeDto(
        String name,
        ApiV3LogsLogIdAttributeTypesGet200ResponseInner.TypeEnum type,
        ApiV3LogsLogIdAttributeTypesGet200ResponseInner.LevelEnum level,
        Integer uniqueValues) {
}
